// Stand-in for Forge's RenderGameOverlayEvent: posted on the Forge bus while the client draws its overlay; Text carries the
// left and right text columns, to which handlers add lines.
package net.minecraftforge.client.event;

import java.util.ArrayList;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {

	public static class Text extends RenderGameOverlayEvent {
		public final ArrayList<String> left, right;

		public Text(ArrayList<String> left, ArrayList<String> right) {
			this.left = left;
			this.right = right;
		}
	}
}
