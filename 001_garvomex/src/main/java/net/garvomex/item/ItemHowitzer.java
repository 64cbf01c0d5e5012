/*
 * Places a GunHowitzerLight on the server only. The spawn point does not depend on which face was
 * clicked, and one item is used up unless the player is in creative mode.
 */
package net.garvomex.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.garvomex.entity.GunHowitzerLight;

/**
 * Places a light howitzer on the clicked block, turned the way the player looks.
 */
public class ItemHowitzer extends Item {

	public ItemHowitzer() {
		super();
		// The howitzer does not stack.
		this.field_77777_bU = 1;
		this.func_77655_b("row.howitzer");
		this.func_111206_d("row:howitzer");
	}

	@Override
	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffset) {
		// The client returns false, so the gun is spawned only by the server.
		if (world.field_72995_K) return false;
		GunHowitzerLight gun = new GunHowitzerLight(world);
		// The centre of the clicked block's top face: clicking (3, 64, 7) puts the gun at (3.5,
		// 65, 7.5).
		gun.func_70012_b(x + 0.5D, y + 1.0D, z + 0.5D, player.field_70177_z, 0.0F);
		world.func_72838_d(gun);
		if (!player.field_71075_bZ.field_75098_d) itemStack.field_77994_a--;
		return true;
	}
}
