/*
 * Item that, when used by a player whose field_71075_bZ.field_75098_d capability flag is set,
 * calls func_70106_y on every RoWRollingStock in the world's field_72996_f entity list. The
 * removal loop runs on both sides, each side sends its own chat message, and the sound plays only
 * where field_72995_K is false.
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

public class ItemButtonKill extends Item {

	public ItemButtonKill() {
		super();
		this.func_77655_b("row.killbutton");
		this.field_111218_cA = "row:button_kill";
	}

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean flag) {
    	list.add(EnumChatFormatting.GRAY + StatCollector.func_74838_a("row.tooltip.killbutton.1"));
    	list.add(EnumChatFormatting.GRAY + StatCollector.func_74838_a("row.tooltip.killbutton.2"));
    }

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		// Any other player gets the stack back untouched, with no message or sound.
		if (!player.field_71075_bZ.field_75098_d) return itemStack;
		
		for (int i = 0; i < world.field_72996_f.size(); i++)
		{
			Entity entity = (Entity)world.field_72996_f.get(i);

			if (entity instanceof RoWRollingStock)
			{
				entity.func_70106_y();
			}
		}
		if (world.field_72995_K)
        player.func_146105_b(new ChatComponentTranslation("row.msg.killbutton.done_client", new Object[0]));
		else
		{
	        player.func_146105_b(new ChatComponentTranslation("row.msg.killbutton.done_server", new Object[0]));
	        // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls in (0.33, 0.5]; a
	        // nextFloat of 0.5 gives 0.4 / 1.0 = 0.4.
	        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
		}
		
		return itemStack;
	}
}
