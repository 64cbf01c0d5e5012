/*
 * Defines a usable item that acts only for players whose field_71075_bZ.field_75098_d flag is set;
 * it calls func_70106_y on every RoWRollingStock entity in the world's field_72996_f list and then
 * reports which side ran the removal. Other players get the stack back untouched.
 */
package net.garvomex.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.stock.core.RoWRollingStock;

public class ItemKillButton extends Item {
    public ItemKillButton() {
        func_77637_a(RoW.tabRoWEquip);
        func_77655_b("row.killbutton");
        field_111218_cA = "row:killbutton";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean flag) {
        list.add(EnumChatFormatting.GRAY + "Instakills all the loaded stock");
        list.add(EnumChatFormatting.GRAY + "If the game is still lagging, reload the world");
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        if (!player.field_71075_bZ.field_75098_d) {
            return itemStack;
        }
        for (int i = 0; i < world.field_72996_f.size(); i++) {
            Entity entity = (Entity) world.field_72996_f.get(i);
            if (entity instanceof RoWRollingStock) {
                entity.func_70106_y();
            }
        }
        // Use runs on both sides, so a chat line is sent once per side, and only the server branch
        // plays the sound, with a pitch of 0.4 / (r * 0.4 + 0.8) for r in [0, 1), which is above
        // 0.33 and at most 0.5.
        if (world.field_72995_K) {
            player.func_146105_b(new ChatComponentText("Removed stock from client"));
        } else {
            player.func_146105_b(new ChatComponentText("Removed stock from server"));
            world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        }
        return itemStack;
    }
}
