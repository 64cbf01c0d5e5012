/*
 * Builds the slot layout for a CartNTV inventory screen and handles shift-click moves. Container
 * slots 0-95 belong to the cart, 96-122 to the player's main inventory and 123-131 to the hotbar,
 * and func_82846_b relies on that order through its 96 boundary.
 */
package net.garvomex.container.specific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.garvomex.stock.cart.CartNTV;

public class ContainerNTV
extends Container
{
    private CartNTV ntv;

    
    public ContainerNTV(InventoryPlayer inventoryplayer, CartNTV ntv)
    {
    	this.ntv = ntv;
    	
    	// The four nested loops give 2*4*3*4 = 96 cart slots. For i=1, d=2, j=1, k=3 the index is
    	// 48+24+4+3 = 79, x is 8+18*11 = 206 and y is 53+67-18 = 102, so rows with a larger j sit
    	// higher on screen.
    	for (byte i=0;i<2;i++){
	        for (byte d=0;d<4;d++){
	        	for (byte j=0;j<3;j++)
	        	{
	        		for (byte k=0;k<4;k++)
	        		{
	        			func_75146_a(new Slot(ntv, i*48+d*12+j*4+k, 8+18*(d*4+k), 53+67*i-j*18));
	        		}
	        	}
	        }
    	}
    	// Player slots are added after all 96 cart slots, inventory indices 9-35 first, so they
    	// land at container positions 96-122 and the hotbar at 123-131.
    	for(int i = 0; i < 3; i++)
        {
            for(int k = 0; k < 9; k++)
            {
                func_75146_a(new Slot(inventoryplayer, k + i * 9 + 9, 71 + k * 18, 151 + i * 18));
            }
        }

        for(int j = 0; j < 9; j++)
        {
            func_75146_a(new Slot(inventoryplayer, j, 71 + j * 18, 209));
        }
    }
    
    /**
     * Called to transfer a stack from one inventory to the other eg. when shift clicking.
     */
    public ItemStack func_82846_b(EntityPlayer player, int from)
    {
        ItemStack previous = null;
        Slot slot = (Slot)field_75151_b.get(from);

        if (slot.func_75216_d())
        {
            ItemStack current = slot.func_75211_c();
            previous = current.func_77946_l();

            // A stack from a cart slot is merged into any player slot, and one from a player slot
            // into cart slots 0-95; a failed merge returns null at once.
            if (from < 96)
            {
                if (!func_75135_a(current, 96, field_75151_b.size(), false))
                {
                    return null;
                }
            }
            else if (!func_75135_a(current, 0, 96, false))
            {
                return null;
            }

            if (current.field_77994_a == 0)
            {
                slot.func_75215_d(null);
            }
            else
            {
                slot.func_75218_e();
            }

            // Returns null when the count did not change, otherwise the copy taken before the
            // merge.
            if (current.field_77994_a == previous.field_77994_a)
            {
                return null;
            }

            slot.func_82870_a(player, current);
        }

        return previous;
    }

    
    public boolean func_75145_c(EntityPlayer entityplayer)
    {
        return true;
    }
    
    @Override
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);
        ntv.func_70305_f();
    }
}
