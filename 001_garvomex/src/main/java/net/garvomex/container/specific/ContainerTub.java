package net.garvomex.container.specific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.garvomex.stock.cart.CartCherepanovTub;

/**
 * Container for the tub's 16 slots followed by the player's 27 main and 9 hotbar slots, so
 * container indices 0-15 are the tub, 16-42 the main inventory and 43-51 the hotbar.
 */
public class ContainerTub
extends Container
{
    private CartCherepanovTub tub;

    public ContainerTub(InventoryPlayer inventoryplayer, CartCherepanovTub tub)
    {
        this.tub = tub;

        // Two 2x4 blocks side by side, as the tub draws its load: slot i is in block i/8, row
        // (i%8)/4 and column i%4. Items sink from row 0 to row 1.
        for (int i = 0; i < 16; i++)
        {
            func_75146_a(new Slot(tub, i, 8 + 18 * ((i / 8) * 4 + i % 4), 18 + 18 * ((i % 8) / 4)));
        }
        for (int i = 0; i < 3; i++)
        {
            for (int k = 0; k < 9; k++)
            {
                func_75146_a(new Slot(inventoryplayer, k + i * 9 + 9, 8 + k * 18, 67 + i * 18));
            }
        }
        for (int j = 0; j < 9; j++)
        {
            func_75146_a(new Slot(inventoryplayer, j, 8 + j * 18, 125));
        }
    }

    /**
     * Shift-click: tub slots go to the player's, the player's into the tub.
     */
    public ItemStack func_82846_b(EntityPlayer player, int from)
    {
        ItemStack previous = null;
        Slot slot = (Slot)field_75151_b.get(from);

        if (slot.func_75216_d())
        {
            ItemStack current = slot.func_75211_c();
            previous = current.func_77946_l();

            if (from < 16)
            {
                if (!func_75135_a(current, 16, field_75151_b.size(), false))
                {
                    return null;
                }
            }
            else if (!func_75135_a(current, 0, 16, false))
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
        return tub.func_70300_a(entityplayer);
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);
        tub.func_70305_f();
    }
}
