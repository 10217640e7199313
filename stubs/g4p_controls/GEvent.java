// Stand-in for the G4P library's GEvent (g4p_controls is on no package registry): only the event
// that the sketch tests, a button click.
package g4p_controls;

public enum GEvent {
	CLICKED
}
