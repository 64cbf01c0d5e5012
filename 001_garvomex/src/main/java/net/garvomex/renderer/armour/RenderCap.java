/*
 * Draws a head-worn OBJ model for a player in place of the biped model. The model and texture are
 * picked by which of three items is in index 3 of the player's field_71071_by.field_70460_b array.
 * The GL rotations and translation are applied inside a pushed matrix before the texture is bound
 * and the model rendered.
 */
package net.garvomex.renderer.armour;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;
import net.garvomex.registry.RoWItems;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderCap extends ModelBiped {

	/**
	 * Both caps share this one mesh and differ only in the texture bound before renderAll; each
	 * RenderCap instance loads its own copies of the models.
	 */
	IModelCustom cap = AdvancedModelLoader.loadModel(new ResourceLocation("row", "models/armour/cap_rus_eng.obj"));
	IModelCustom brodie = AdvancedModelLoader.loadModel(new ResourceLocation("row", "models/armour/cap_brodie.obj"));
	ResourceLocation txEngineer = new ResourceLocation("row", "textures/armour/cap_rus_eng.png");
	ResourceLocation txArmy = new ResourceLocation("row", "textures/armour/cap_en_arm.png");
	ResourceLocation txBrodie = new ResourceLocation("row", "textures/armour/cap_brodie.png");
	
	@Override
	public void func_78088_a (Entity entity, float time, float armsLegs, float ageInTicks, float headAngleY, float headAngleX, float scale) {
		// Non-player entities get nothing drawn, since the item lookup needs an EntityPlayer.
		if (entity instanceof EntityPlayer) {
			GL11.glPushMatrix();
			GL11.glRotatef(-90.0F + headAngleY, 0.0F, 1.0F, 0.0F);
			if (entity.func_70093_af()) {
				// Shifts the model 0.0625 along Y, between the two head rotations, whenever
				// func_70093_af returns true.
				GL11.glTranslatef(0.0F, 0.0625F, 0.0F);
			}
			GL11.glRotatef(-headAngleX, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
			if (((EntityPlayer)entity).field_71071_by.field_70460_b[3].func_77973_b() == RoWItems.itemSuitRusEngCap) {
				Minecraft.func_71410_x().func_110434_K().func_110577_a(txEngineer);
				cap.renderAll();
			} else if (((EntityPlayer)entity).field_71071_by.field_70460_b[3].func_77973_b() == RoWItems.itemSuitEnArmyCap) {
				Minecraft.func_71410_x().func_110434_K().func_110577_a(txArmy);
				cap.renderAll();
			} else if (((EntityPlayer)entity).field_71071_by.field_70460_b[3].func_77973_b() == RoWItems.itemSuitBrodie) {
				Minecraft.func_71410_x().func_110434_K().func_110577_a(txBrodie);
				brodie.renderAll();
			}
			// Runs even when no listed item matched, so push and pop always stay paired.
			GL11.glPopMatrix();
		}
	}
}
