/*
 * Item with a stack size of 1 that, when a player left-clicks a RoWRollingStock with it, reports
 * that stock's placer in chat, using the locomotive wording for RoWLocomotive entities. The sound
 * plays on both sides and for any entity, while the message is sent only where field_72995_K is
 * false.
 */
package net.garvomex.item;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.StatCollector;
import net.garvomex.stock.core.RoWLocomotive;
import net.garvomex.stock.core.RoWRollingStock;

public class ItemLoupe extends Item {

	public ItemLoupe() {
		super();
		this.field_77777_bU = 1; 
		this.func_77655_b("row.loupe");
        func_77664_n();
	}

    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        field_77791_bV = iconRegister.func_94245_a("row:loupe");
    }
	
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		player.field_70170_p.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
		// RoWLocomotive is tested before RoWRollingStock, so a locomotive gets the placed_loco
		// message and never the placed_cart one.
		if (!player.field_70170_p.field_72995_K && entity instanceof RoWLocomotive)
		{
	        player.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("row.msg.loupe.placed_loco") + " " + ((RoWRollingStock) entity).placer));
		}
		else if (!player.field_70170_p.field_72995_K && entity instanceof RoWRollingStock)
		{
	        player.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("row.msg.loupe.placed_cart") + " " + ((RoWRollingStock) entity).placer));			
		}
			
		// Returns false on every path, so the left click is not marked as handled.
		return false;
	}
}
