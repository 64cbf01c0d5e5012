// Stand-in for the loader's Event base class.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
