// Stand-in for Forge's obj GroupObject.
package net.minecraftforge.client.model.obj;

import java.util.ArrayList;

public class GroupObject {
	public ArrayList<Face> faces = new ArrayList<Face>();
}
