/*
 * Builds a 3x3 crafting view tied to a piece of rolling stock. It adds one result slot, nine grid
 * slots and the player's 36 inventory slots in that order, which gives index 0, 1–9, 10–36 and
 * 37–45, the ranges the transfer method relies on. Any change to the grid recomputes the result
 * from the grid and the stock's world. Shift-click transfers move stacks between those index
 * ranges, and closing the view hands the grid contents back to the player.
 */
package net.garvomex.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.garvomex.stock.core.RoWRollingStock;

public class RSContainerCrafting extends Container {

    /**
     * The stock whose world and position are read by the recipe lookup, the close handling and the
     * reach check.
     */
    RoWRollingStock stock;

    public InventoryCrafting invMatrix;
    public IInventory craftResult;

    public RSContainerCrafting(InventoryPlayer invPlayer, RoWRollingStock stock) {
        this.invMatrix = new InventoryCrafting(this, 3, 3);
        this.craftResult = new InventoryCraftResult();

        this.stock = stock;

        this.func_75146_a(new SlotCrafting(invPlayer.field_70458_d, this.invMatrix, this.craftResult, 0, 124, 35));

        int y;
        int x;

        for (y = 0; y < 3; ++y) {
            for (x = 0; x < 3; ++x) {
                // Grid inventory index is x + y*3; for example x=2, y=1 gives index 5, drawn at
                // (66, 35).
                this.func_75146_a(new Slot(this.invMatrix, x + y * 3, 30 + x * 18, 17 + y * 18));
            }
        }

        for (y = 0; y < 3; ++y) {
            for (x = 0; x < 9; ++x) {
                // Player indices start at 9 because 0–8 are added below as the bottom row; for
                // example x=8, y=2 gives index 35 at (152, 120).
                this.func_75146_a(new Slot(invPlayer, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
            }
        }

        for (y = 0; y < 9; ++y) {
            this.func_75146_a(new Slot(invPlayer, y, 8 + y * 18, 142));
        }

        // Computes the result up front so a grid that already holds items shows its output at
        // once.
        this.func_75130_a(this.invMatrix);
    }

    public void func_75130_a(IInventory inventory) {
        // Overwrites result slot 0 with the recipe match for the whole grid; the inventory
        // argument is not used.
        this.craftResult.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(this.invMatrix, stock.field_70170_p));
    }

    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);

        // Grid items are taken from all nine slots and given to the player only when field_72995_K
        // of the stock's world is false; empty slots are skipped.
        if (!this.stock.field_70170_p.field_72995_K) {
            for (int i = 0; i < 9; ++i) {
                ItemStack itemstack = this.invMatrix.func_70304_b(i);

                if (itemstack != null) {
                    player.func_71019_a(itemstack, false);
                }
            }
        }
    }

    public boolean func_75145_c(EntityPlayer player) {
        // The player's func_70092_e value against the stock's coordinates must be at most 64.0 for
        // the view to stay usable.
        return player.func_70092_e(stock.field_70165_t, stock.field_70163_u, stock.field_70161_v) <= 64.0D;
    }

    public ItemStack func_82846_b(EntityPlayer player, int fromID) {
        ItemStack toStack = null;
        Slot slot = (Slot) this.field_75151_b.get(fromID);

        if (slot != null && slot.func_75216_d()) {
            ItemStack fromStack = slot.func_75211_c();
            toStack = fromStack.func_77946_l();

            // The result slot's stack may go anywhere in 10–45, and this is the only branch that
            // passes true; the slot is then told both the remaining stack and the original copy.
            if (fromID == 0) {
                if (!this.func_75135_a(fromStack, 10, 46, true)) {
                    return null;
                }
                slot.func_75220_a(fromStack, toStack);
            }

            else if (fromID >= 10 && fromID <= 36) {
                // Main inventory 10–36 goes to the hotbar; the end bound 46 is exclusive, so the
                // range stops at 45.
                if (!this.func_75135_a(fromStack, 37, 46, false)) {
                    return null;
                }
            }

            else if (fromID >= 37 && fromID <= 45) {
                // Hotbar 37–45 goes back to main inventory 10–36.
                if (!this.func_75135_a(fromStack, 10, 37, false)) {
                    return null;
                }
            }

            else if (!this.func_75135_a(fromStack, 10, 46, false)) {
                return null;
            }

            if (fromStack.field_77994_a == 0) {
                slot.func_75215_d(null);
            }
            else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved, so null reports that no transfer happened.
            if (fromStack.field_77994_a == toStack.field_77994_a) {
                return null;
            }

            slot.func_82870_a(player, fromStack);
        }
        return toStack;
    }

    @Override
    public boolean func_94530_a(ItemStack stack, Slot slot) {
        // Rejects any slot backed by the result inventory and otherwise defers to the superclass.
        return slot.field_75224_c != this.craftResult && super.func_94530_a(stack, slot);
    }
}
