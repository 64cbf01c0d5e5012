/*
 * Item that, on the side where field_72995_K is false, brings every loaded RoWRollingStock to a
 * stop. It applies the brake where one exists and is off. For locomotives it also sets the
 * regulator to its stop or zero state and sets zeroReverse. Each stock is then pushed to clients
 * through sendUpdateToClient, and the player gets a chat message and a sound. On the other side
 * the item does nothing.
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
import net.garvomex.stock.core.RoWLocomotive;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.core.plugin.IRSRegulatorA;
import net.garvomex.stock.core.plugin.IRSRegulatorD5;

public class ItemButtonStop extends Item {

	public ItemButtonStop() {
		super();
		this.func_77655_b("row.stopbutton");
		this.field_111218_cA = "row:button_stop";
	}

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean flag) {
    	list.add(EnumChatFormatting.GRAY + StatCollector.func_74838_a("row.tooltip.stopbutton.1"));
    	list.add(EnumChatFormatting.GRAY + StatCollector.func_74838_a("row.tooltip.stopbutton.2"));
    }

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (!world.field_72995_K)
		{
			for (int i = 0; i < world.field_72996_f.size(); i++)
			{
				Entity entity = (Entity)world.field_72996_f.get(i);
	
				if (entity instanceof RoWRollingStock)
				{
					RoWRollingStock stock = (RoWRollingStock) entity;
					// Stock without a brake, or already braked, keeps its state and plays no brake
					// sound.
					if (stock.hasBrake && !stock.isBrakeOn)
					{
						entity.field_70170_p.func_72956_a(entity, "row:brake_pneumatic_apply", 2.0F, 1.0F);
						stock.isBrakeOn = true;
					}
					
					// locomotive specific
					if (stock instanceof RoWLocomotive)
					{
						RoWLocomotive loco = (RoWLocomotive) stock;
						// IRSRegulatorD5 is tested first, so a locomotive implementing both
						// interfaces only gets its regulator set to STOP.
						if(loco instanceof IRSRegulatorD5)
							((IRSRegulatorD5) loco).setRegulator(IRSRegulatorD5.EnumRegulatorP5.STOP);
						else if(loco instanceof IRSRegulatorA)
							((IRSRegulatorA) loco).setIsRegulatorZeroed(true);
						
						loco.zeroReverse = true; 
					}
					// Called for every rolling stock, changed or not, so clients receive the
					// current state of all of them.
					stock.sendUpdateToClient();
				}
			}
	        player.func_146105_b(new ChatComponentTranslation("row.msg.stopbutton.done", new Object[0]));
	        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
		}
		
		return itemStack;
	}
}
