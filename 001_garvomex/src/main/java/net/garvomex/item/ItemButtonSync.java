/*
 * Item that, on the side where field_72995_K is false, calls sendUpdateToClient on every
 * RoWRollingStock in the world's field_72996_f list without changing any of them. It then sends
 * the player a chat message and plays a sound. Used on the other side, it returns the stack and
 * does nothing.
 */
package net.garvomex.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.garvomex.stock.core.RoWRollingStock;

public class ItemButtonSync extends Item {

	public ItemButtonSync() {
		super();
		this.func_77655_b("row.syncbutton");
		this.field_111218_cA = "row:button_sync";
	}

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean flag) {
    	list.add(EnumChatFormatting.GRAY + StatCollector.func_74838_a("row.tooltip.syncbutton.1"));
    	list.add(EnumChatFormatting.GRAY + StatCollector.func_74838_a("row.tooltip.syncbutton.2"));
    }

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		// Only this side sends updates; on the other side the call falls straight through to
		// return the unchanged stack.
		if (!world.field_72995_K)
		{
			for (int i = 0; i < world.field_72996_f.size(); i++)
			{
				Entity entity = (Entity)world.field_72996_f.get(i);
	
				if (entity instanceof RoWRollingStock)
				{
					((RoWRollingStock) entity).sendUpdateToClient();
				}
			}
	        player.func_146105_b(new ChatComponentTranslation("row.msg.syncbutton.done", new Object[0]));
	        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
		}
		
		// The stack is returned unchanged on both sides, so using the item consumes nothing.
		return itemStack;
	}
}
