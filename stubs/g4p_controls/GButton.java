// Stand-in for the G4P library's GButton (g4p_controls is on no package registry): a plain
// rectangle with its text, drawn after the sketch's frame while visible. A click inside it, while
// it is visible and enabled, calls the sketch's handleButtonEvents(GButton, GEvent) with CLICKED.
// The click is taken from Processing's CLICK mouse event, which comes after the sketch's own
// mouseReleased for that click.
package g4p_controls;

import java.lang.reflect.Method;

import processing.core.PApplet;
import processing.event.MouseEvent;

public class GButton {
	private final PApplet app;
	private float x, y, w, h;
	private final String text;
	private boolean visible = true;
	private boolean enabled = true;
	private int colorScheme;

	public GButton(PApplet app, float x, float y, float w, float h, String text) {
		this.app = app;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.text = text;
		app.registerMethod("draw", this);
		app.registerMethod("mouseEvent", this);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setLocalColorScheme(int scheme) {
		colorScheme = scheme;
	}

	public void moveTo(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void draw() {
		if (!visible) {
			return;
		}
		app.pushStyle();
		app.stroke(0);
		app.fill(colorScheme == 1 ? app.color(200, 40, 40) : app.color(60, 110, 200));
		app.rect(x, y, w, h, 4);
		app.fill(enabled ? 255 : 160);
		app.textSize(12);
		app.textAlign(PApplet.CENTER, PApplet.CENTER);
		app.text(text, x + 2, y + 2, w - 4, h - 4);
		app.popStyle();
	}

	public void mouseEvent(MouseEvent e) {
		if (e.getAction() != MouseEvent.CLICK || !visible || !enabled) {
			return;
		}
		if (e.getX() < x || e.getX() > x + w || e.getY() < y || e.getY() > y + h) {
			return;
		}
		try {
			Method handler = app.getClass().getMethod("handleButtonEvents", GButton.class, GEvent.class);
			handler.invoke(app, this, GEvent.CLICKED);
		} catch (ReflectiveOperationException ex) {
			ex.printStackTrace();
		}
	}
}
