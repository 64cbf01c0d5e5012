/*
 * Plain item with no use action, only an unlocalized name, an icon string and a single grey
 * tooltip line read from row.tooltip.key.
 */
package net.garvomex.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;

public class ItemKey extends Item {

	public ItemKey() {
		super();
		this.func_77655_b("row.key");
		this.field_111218_cA = "row:key";
	}

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean flag) {
    	// The tooltip text is translated through StatCollector each time the tooltip is built.
    	list.add(EnumChatFormatting.GRAY + StatCollector.func_74838_a("row.tooltip.key"));
    }
}
