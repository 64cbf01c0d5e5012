/*
 * Keeps one int, dir, for its block: writing saves it under the NBT key "dir", reading restores
 * it, and the update packet carries that same compound to the client, whose onDataPacket reads it
 * back so both sides hold the same dir.
 */
package net.garvomex.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityLampPole extends TileEntity{

public int dir;
	
public TileEntityLampPole(){
	
}
	
public void func_145845_h(){

}

@Override
public void func_145841_b(NBTTagCompound nbt){
	super.func_145841_b(nbt);
	nbt.func_74768_a("dir",dir);
}

@Override
public void func_145839_a(NBTTagCompound nbt){
	super.func_145839_a(nbt);
	dir	 = nbt.func_74762_e("dir");
}

@SideOnly(Side.CLIENT)
public AxisAlignedBB getRenderBoundingBox(){
	// One block wide and six tall from the block's corner: a block at (10, 64, 5) gives a box from
	// (10, 64, 5) to (11, 70, 6).
	return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c+1, field_145848_d+6, field_145849_e+1);
}

@SideOnly(Side.CLIENT)
public double func_145833_n(){
	return 65536.0D;
}

@Override
public Packet func_145844_m(){
	NBTTagCompound nbtTag = new NBTTagCompound();
	this.func_145841_b(nbtTag);
	return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbtTag);
}

@Override
public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet){
	
	this.func_145839_a(packet.func_148857_g());
}

}
