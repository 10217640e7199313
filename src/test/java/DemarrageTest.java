/*
 * Starts a sketch and checks its opening state: a 1024 by 800 window, generique on, player and
 * player2 set, the frame title, the combo's first item and 120 tiles in lettresDistrib.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DemarrageTest {
	@Test
	public void leGeneriqueSAfficheAvecLesSonsEtLaListeDesJoueurs() throws Exception {
		uScrabblu s = Esquisse.lance();
		assertEquals(1024, s.width);
		assertEquals(800, s.height);
		assertTrue(s.generique);
		assertNotNull(s.player);
		assertNotNull(s.player2);
		assertEquals("CUNNISSIONI", s.frame.getTitle());
		assertEquals("CUNNITTATI", s.comboConnectes.getItemAt(0));
		assertEquals(120, s.lettresDistrib.size());
	}
}
