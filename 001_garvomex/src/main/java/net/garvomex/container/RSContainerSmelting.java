/*
 * Presents the furnace of a rolling stock: input slot 0, fuel slot 1, output slot 2, then player
 * inventory 3–29 and hotbar 30–38. Cook time, burn time and current item burn time travel to
 * listeners as numbered values 0, 1 and 2. All three are sent when a listener is added, later only
 * the ones that changed, and the client-side handler writes received values back into the furnace.
 * Shift-click transfers route smeltable items to the input, fuel to the fuel slot, and everything
 * else between inventory and hotbar.
 */
package net.garvomex.container;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntityFurnace;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.core.plugin.IRSFurnace;

public class RSContainerSmelting extends Container {

    /**
     * Stored as RoWRollingStock, so every furnace access casts to IRSFurnace; the constructor's
     * bound makes that cast hold.
     */
    RoWRollingStock parent;

    /**
     * Last values sent to listeners; they start at 0, so any non-zero furnace value is sent on the
     * first pass.
     */
    private int lastCookTime;
    private int lastBurnTime;
    private int lastItemBurnTime;

    /**
     * The intersection bound admits only stock that also implements IRSFurnace.
     */
    public <T extends RoWRollingStock & IRSFurnace> RSContainerSmelting(InventoryPlayer invPlayer, T stock) {
        this.parent = stock;

        this.func_75146_a(new Slot(((IRSFurnace) parent).getFurnace(), 0, 56, 17));
        this.func_75146_a(new Slot(((IRSFurnace) parent).getFurnace(), 1, 56, 53));
        // The output slot is the only one built with the player, through SlotFurnace.
        this.func_75146_a(new SlotFurnace(invPlayer.field_70458_d, ((IRSFurnace) parent).getFurnace(), 2, 116, 35));

        int i;

        for (i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.func_75146_a(new Slot(invPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(invPlayer, i, 8 + i * 18, 142));
        }
    }

    public void func_75132_a(ICrafting iCrafting) {
        super.func_75132_a(iCrafting);
        // A newly added listener gets all three values at once, because the last-sent fields only
        // describe what earlier listeners hold.
        iCrafting.func_71112_a(this, 0, ((IRSFurnace) parent).getFurnace().furnaceCookTime);
        iCrafting.func_71112_a(this, 1, ((IRSFurnace) parent).getFurnace().furnaceBurnTime);
        iCrafting.func_71112_a(this, 2, ((IRSFurnace) parent).getFurnace().currentItemBurnTime);
    }

    public void func_75142_b() {
        super.func_75142_b();

        for (Object crafter : this.field_75149_d) {
            ICrafting icrafting = (ICrafting) crafter;

            // Every listener is compared against the same previous values, so each one receives
            // the same changes.
            if (this.lastCookTime != ((IRSFurnace) parent).getFurnace().furnaceCookTime) {
                icrafting.func_71112_a(this, 0, ((IRSFurnace) parent).getFurnace().furnaceCookTime);
            }

            if (this.lastBurnTime != ((IRSFurnace) parent).getFurnace().furnaceBurnTime) {
                icrafting.func_71112_a(this, 1, ((IRSFurnace) parent).getFurnace().furnaceBurnTime);
            }

            if (this.lastItemBurnTime != ((IRSFurnace) parent).getFurnace().currentItemBurnTime) {
                icrafting.func_71112_a(this, 2, ((IRSFurnace) parent).getFurnace().currentItemBurnTime);
            }
        }

        // Updated only after the loop; updating inside it would make every listener after the
        // first miss the change.
        this.lastCookTime = ((IRSFurnace) parent).getFurnace().furnaceCookTime;
        this.lastBurnTime = ((IRSFurnace) parent).getFurnace().furnaceBurnTime;
        this.lastItemBurnTime = ((IRSFurnace) parent).getFurnace().currentItemBurnTime;
    }

    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int value) {
        // Ids match those sent by func_75132_a and func_75142_b: 0 cook time, 1 burn time, 2
        // current item burn time.
        if (id == 0) {
            ((IRSFurnace) parent).getFurnace().furnaceCookTime = value;
        }

        if (id == 1) {
            ((IRSFurnace) parent).getFurnace().furnaceBurnTime = value;
        }

        if (id == 2) {
            ((IRSFurnace) parent).getFurnace().currentItemBurnTime = value;
        }
    }

    public boolean func_75145_c(EntityPlayer player) {
        // The reach check is delegated entirely to the furnace.
        return ((IRSFurnace) parent).getFurnace().func_70300_a(player);
    }

    public ItemStack func_82846_b(EntityPlayer player, int id) {
        ItemStack toStack = null;
        Slot fromSlot = (Slot) this.field_75151_b.get(id);

        if (fromSlot != null && fromSlot.func_75216_d()) {
            ItemStack fromStack = fromSlot.func_75211_c();
            toStack = fromStack.func_77946_l();

            if (id == 2) {
                // Output slot 2 empties into any player slot 3–38, the only branch that passes
                // true.
                if (!this.func_75135_a(fromStack, 3, 39, true)) {
                    return null;
                }
                fromSlot.func_75220_a(fromStack, toStack);
            }

            else if (id != 1 && id != 0) {
                // From a player slot, a stack with a furnace recipe result goes only to input 0
                // (bound 1 is exclusive); if it does not fit, null is returned without trying fuel
                // or inventory.
                if (FurnaceRecipes.func_77602_a().func_151395_a(fromStack) != null) {
                    if (!this.func_75135_a(fromStack, 0, 1, false)) {
                        return null;
                    }

                }
                else if (TileEntityFurnace.func_145954_b(fromStack)) {
                    // Otherwise a stack accepted by func_145954_b goes only to fuel slot 1.
                    if (!this.func_75135_a(fromStack, 1, 2, false)) {
                        return null;
                    }

                }
                else if (id >= 3 && id < 30) {
                    // For neither kind, main inventory 3–29 moves to the hotbar and hotbar 30–38
                    // moves back to the inventory; for example id 32 tries slots 3–29.
                    if (!this.func_75135_a(fromStack, 30, 39, false)) {
                        return null;
                    }
                }
                else if (id >= 30 && id < 39 && !this.func_75135_a(fromStack, 3, 30, false)) {
                    return null;
                }
            }
            else if (!this.func_75135_a(fromStack, 3, 39, false)) {
                return null;
            }

            if (fromStack.field_77994_a == 0) {
                fromSlot.func_75215_d(null);
            }
            else {
                fromSlot.func_75218_e();
            }

            // An unchanged count means nothing moved, so null reports that no transfer happened.
            if (fromStack.field_77994_a == toStack.field_77994_a) {
                return null;
            }

            fromSlot.func_82870_a(player, fromStack);
        }
        return toStack;
    }
}
