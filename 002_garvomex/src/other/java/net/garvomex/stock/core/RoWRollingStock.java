/*
 * Rail vehicle entity. On the server, each tick damps its velocity, pushes colliding entities and
 * pulls coupled neighbours together. It then finds the rail block under it, projects its velocity
 * onto the track tangent and turns to face the track. The client reads yaw, speed and bogie angle
 * back from watched slots 3 to 5, spins the wheels and moves the rider inside a walkable
 * rectangle. Couplings are kept as direct references, saved to NBT as UUIDs and found again by a
 * search on the first tick after loading. getTangent relies on the rail position and switch flag
 * that updateOnRail writes just before calling it, and on curves it also moves the stock onto the
 * arc.
 */
package net.garvomex.stock.core;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.garvomex.helpers.LinkResolver;
import net.garvomex.helpers.RotationHelper;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.tileentity.TileEntityGag;
import net.garvomex.tileentity.TileEntityRailNormal;

/**
 * A base for every rolling stock entity
 */
public class RoWRollingStock extends Entity
{
	/**
	 * Set by updateOnRail; false only when the stock's block is neither a rail nor a gag and the
	 * block below resolves to no incline rail (mId 12, 13 or 14).
	 */
	public boolean isOnRail;
	/**
	 * True while the resolved rail tile has mId 12, 13 or 14, the ids that getTangent gives a
	 * non-zero slope.
	 */
	public boolean isOnSlope;
	/**
	 * Whether the switch rail under the stock was last seen active
	 */
	public boolean wasLastSwitchActive;
	public boolean hasFrontCoupler;
	public boolean hasRearCoupler;
	/**
	 * Set when couplings must be reassociated by UUID
	 */
	public boolean needsCouplingsCheck;
	/**
	 * Shows coupler positions with particles on the client
	 */
	public boolean renderCouplingPositions;
	/**
	 * Stops all motion when true
	 */
	public boolean isStatic;
	/**
	 * Block position of the rail tile that getTangent reads; for a gag block it is the gag's
	 * primary rail, not the block the stock stands in.
	 */
	public int railPosX;
	public int railPosY;
	public int railPosZ;
	/**
	 * The third entry is rise per block; when no rail tile is recognised, getTangent carries it
	 * over from the previous tick.
	 */
	public float[] tangent; // X, Z, Slope; X & Z define angle
	public float mass;
	/**
	 * Cap that updateOnRail applies to the speed along the tangent, in the same units as the
	 * velocity fields.
	 */
	public float maxSpeed;
	/**
	 * The server computes it from velocity after the track projection and writes it to watched
	 * slot 4; the client reads it back and rebuilds its X and Z velocity from it.
	 */
	public float projectedSpeed;
	public float rotationCos;
	public float rotationSin;
	/**
	 * Rider can't access anything outside of X,Z range
	 */
	public float walkableMinX;
	/**
	 * These bounds clamp riderPos's relative X and Z in the client tick; while all four stay zero
	 * the rider is held at the relative origin.
	 */
	public float walkableMinZ;
	public float walkableMaxX;
	public float walkableMaxZ;
	public float bogieShift;
	/**
	 * Virtual bogie angle
	 */
	public float bogieAngle;
	/**
	 * Rider offset relative to this stock; the client tick moves it from rider input and
	 * func_70043_V places the rider at its world position.
	 */
	public RotativePoint riderPos;
	/**
	 * Positions of coupling ends
	 */
	public RotativePoint couplerFront;
	public RotativePoint couplerRear;
	/**
	 * Both wheel loops index wheelRadius by wheelAngle's length and use a byte counter, so the two
	 * arrays need matching lengths of at most 127.
	 */
	public float[] wheelRadius;
	public float[] wheelAngle;
	/**
	 * A link survives a tick only while the neighbour points back at this stock from either of its
	 * ends.
	 */
	public RoWRollingStock frontCoupledCart;
	public RoWRollingStock rearCoupledCart;
	public RoWBogie bogie;
	/**
	 * Filled by func_70037_a and used only on the first tick to find the coupled neighbours again.
	 */
	public UUID frontCartUUID;
	public UUID rearCartUUID;
	/**
	 * label and placer are written to and read from NBT as plain strings.
	 */
	public String label;
	/**
	 * Name of player who placed item
	 */
	public String placer;
	/**
	 * Used for determining coupling model to use
	 */
	public CouplerType coupler;

	public RoWRollingStock(World world)
	{
		super(world);
		float boxside = 4.0F;
		this.func_70105_a(boxside, 1.0F);
		this.renderCouplingPositions = false;
		this.isStatic = false;
		// Forces the UUID search on the first tick, which runs after func_70037_a has had the
		// chance to fill the UUIDs.
		this.needsCouplingsCheck = true;
		this.field_70129_M = -0.625F;
		this.field_70138_W = 0.25F;
		this.mass = 1.0F;
		// func_70108_f scales this stock's recoil by 1 - field_70144_Y, so 1.0 means contact
		// pushes other entities but not this stock.
		this.field_70144_Y = 1.0F;
		this.maxSpeed = 0.5F;
		this.projectedSpeed = 0;
		this.rotationCos = 1;
		this.rotationSin = 0;
		this.bogieShift = 12.0F;
		// All three points start at relative (0, 0, 0), so both couplers sit at the stock's own
		// position until given offsets.
		this.riderPos = new RotativePoint(this, 0, 0, 0);
		this.couplerFront = new RotativePoint(this, 0, 0, 0);
		this.couplerRear = new RotativePoint(this, 0, 0, 0);
		this.walkableMinX = 0.0F;
		this.walkableMinZ = 0.0F;
		this.walkableMaxX = 0.0F;
		this.walkableMaxZ = 0.0F;
		this.frontCoupledCart = null;
		this.rearCoupledCart = null;
		this.field_70153_n = null;
		this.tangent = new float[] {0, 0, 0};
		// Empty wheel arrays make both wheel loops do nothing until they are filled.
		this.wheelRadius = new float[] {};
		this.wheelAngle = new float[] {};
		// Registers watched slots 3, 4 and 5 with 0.0F; the client tick reads them into
		// field_70177_z, projectedSpeed and bogieAngle, while the server tick here writes only
		// slots 3 and 4.
		this.field_70180_af.func_75682_a(3, new Float(0.0F));
		this.field_70180_af.func_75682_a(4, new Float(0.0F));
		this.field_70180_af.func_75682_a(5, new Float(0.0F));
		this.coupler = CouplerType.NONE;
		this.label = "";
		this.placer = "unknown";
		this.func_70088_a();
	}

	/**
	 * Coupling model choice; the constructor starts every stock at NONE.
	 */
	public enum CouplerType
	{
		NONE, CHER, RUSS_BnCH;
	}

	/**
	 * Left empty because the constructor registers the watched slots itself before calling this.
	 */
	@Override
	public void func_70088_a()
	{
	}

	/**
	 * Returns true if this entity should push and be pushed by other entities
	 * when colliding.
	 */
	@Override
	public boolean func_70104_M()
	{
		return true;
	}

	/**
	 * Called when the entity is attacked.
	 */
	@Override
	public boolean func_70097_a(DamageSource damagesource, float damage)
	{
		// Returns false only when func_85032_ar reports true, otherwise true. Only on the server,
		// when the source's entity is a player with field_75098_d and func_70093_af both set, the
		// stock is also removed from the world.
		if(this.func_85032_ar())
		{
			return false;
		}
		else if(!this.field_70128_L && !this.field_70170_p.field_72995_K)
		{
			EntityPlayer entityplayer = null;

			if(damagesource.func_76346_g() instanceof EntityPlayer)
			{
				entityplayer = (EntityPlayer)damagesource.func_76346_g();
			}

			if(entityplayer != null && entityplayer.field_71075_bZ.field_75098_d && entityplayer.func_70093_af())
			{
				this.func_70106_y();
				this.field_70170_p.func_72900_e(this);
				return true;
			}
		}
		return true;
	}

	/**
	 * Runs the entity update
	 */
	@Override
	public void func_70071_h_()
	{
		// The whole tick runs in func_70030_z.
		func_70030_z();
	}

	/**
	 * Entity update logic
	 */
	@Override
	public void func_70030_z()
	{
		// Drop couplings that are not reciprocated
		if(this.frontCoupledCart != null && this.frontCoupledCart.frontCoupledCart != this && this.frontCoupledCart.rearCoupledCart != this)
		{
			this.frontCoupledCart = new RoWRollingStock(null);
			this.frontCoupledCart = null;
		}
		if(this.rearCoupledCart != null && this.rearCoupledCart.frontCoupledCart != this && this.rearCoupledCart.rearCoupledCart != this)
		{
			this.rearCoupledCart = new RoWRollingStock(null);
			this.rearCoupledCart = null;
		}
		// Clears field_70154_o once that entity's field_70128_L is set.
		if(this.field_70154_o != null && this.field_70154_o.field_70128_L)
		{
			this.field_70154_o = null;
		}

		// Heading unit vector from field_70177_z: rotationCos is -sin(yaw) and rotationSin is
		// cos(yaw), so yaw 0 gives (0, 1) and yaw 90 gives (-1, 0).
		this.rotationCos = (float)-Math.sin(Math.toRadians(this.field_70177_z));
		this.rotationSin = (float)Math.cos(Math.toRadians(this.field_70177_z));

		// Reassociate couplings upon server load (1st tick)
		if(this.needsCouplingsCheck)
		{
			// Only stock inside the box from func_72314_b(30, 30, 30) can be relinked; the flag is
			// cleared afterwards whether or not anything matched, so there is no second search.
			float search = 30.0F;
			@SuppressWarnings("unchecked")
			List<RoWRollingStock> search_rollingstock = this.field_70170_p.func_72872_a(RoWRollingStock.class, this.field_70121_D.func_72314_b(search, search, search));
			Iterator<RoWRollingStock> searcher = search_rollingstock.iterator();

			while(searcher.hasNext())
			{
				RoWRollingStock cart = searcher.next();

				// equals returns false for a null UUID, so an end with no saved UUID matches
				// nothing; the first matching cart wins.
				if(cart != null && cart.getPersistentID().equals(this.frontCartUUID) && !cart.field_70128_L)
				{
					this.frontCoupledCart = cart;
					break;
				}
			}

			searcher = search_rollingstock.iterator();

			while(searcher.hasNext())
			{
				RoWRollingStock cart = searcher.next();

				if(cart != null && cart.getPersistentID().equals(this.rearCartUUID) && !cart.field_70128_L)
				{
					this.rearCoupledCart = cart;
					break;
				}
			}

			this.needsCouplingsCheck = false;
		}

		if(this.field_70170_p.field_72995_K) // On client
		{
			if(this.renderCouplingPositions)
			{
				// Refreshes coupler world positions before spawning the markers, smoke at the
				// front and reddust at the rear.
				this.updateCouplingPos();
				this.field_70170_p.func_72869_a("smoke", this.couplerFront.getX(), this.couplerFront.getY(), this.couplerFront.getZ(), 0, 0, 0);
				this.field_70170_p.func_72869_a("reddust", this.couplerRear.getX(), this.couplerRear.getY(), this.couplerRear.getZ(), 0, 0, 0);
			}
			this.field_70177_z = this.field_70180_af.func_111145_d(3);
			this.projectedSpeed = this.field_70180_af.func_111145_d(4);
			this.bogieAngle = this.field_70180_af.func_111145_d(5);
			// Client velocity is rebuilt from the synced speed along the heading, so client motion
			// follows the server's direction rather than its own.
			this.field_70159_w = this.projectedSpeed * this.rotationCos;
			this.field_70179_y = this.projectedSpeed * this.rotationSin;

			for(byte w = 0; w < this.wheelAngle.length; w++)
			{
				// Rolls each wheel back by the arc angle speed / radius in degrees, wrapped by
				// func_76138_g; speed 0.1 on radius 0.5 turns it 0.2 rad, about 11.46 degrees per
				// tick.
				this.wheelAngle[w] = (float)MathHelper.func_76138_g(this.wheelAngle[w] - Math.toDegrees(this.projectedSpeed / this.wheelRadius[w]));
			}

			if(this.field_70153_n != null && this.field_70153_n instanceof EntityLivingBase)
			{
				// Rider input is scaled by 0.13 and rotated by the rider's yaw relative to the
				// stock; with equal yaws forward input 1 adds 0.13 to relative Z and strafe input
				// 1 adds 0.13 to relative X.
				float rmm = 0.13F; // Rider movement multiplier
				float riderMoveForward = rmm * ((EntityLivingBase)this.field_70153_n).field_70701_bs;
				float riderMoveStrafing = rmm * ((EntityLivingBase)this.field_70153_n).field_70702_br;
				// Compute rider local position
				float riderMoveCos = (float)Math.cos(Math.toRadians(this.field_70153_n.field_70177_z - this.field_70177_z));
				float riderMoveSin = (float)Math.sin(Math.toRadians(this.field_70153_n.field_70177_z - this.field_70177_z));
				this.riderPos.setRelX(this.riderPos.getRelX() + (-riderMoveSin * riderMoveForward) + riderMoveCos * riderMoveStrafing);
				this.riderPos.setRelZ(this.riderPos.getRelZ() + riderMoveCos * riderMoveForward + riderMoveSin * riderMoveStrafing);
				// The clamp keeps the rider inside the walkable rectangle after each step.
				if(this.riderPos.getRelX() < this.walkableMinX) { this.riderPos.setRelX(this.walkableMinX); }
				if(this.riderPos.getRelX() > this.walkableMaxX) { this.riderPos.setRelX(this.walkableMaxX); }
				if(this.riderPos.getRelZ() < this.walkableMinZ) { this.riderPos.setRelZ(this.walkableMinZ); }
				if(this.riderPos.getRelZ() > this.walkableMaxZ) { this.riderPos.setRelZ(this.walkableMaxZ); }
			}
		}
		else
		// Server updates couplings, moves stock and detects player collision
		{
			if(this.field_70163_u < -64.0D)
			{
				this.func_70076_C();
			}

			// Previous position and rotation are saved before any movement, and all three velocity
			// components lose 5 percent per server tick.
			this.field_70169_q = this.field_70165_t;
			this.field_70167_r = this.field_70163_u;
			this.field_70166_s = this.field_70161_v;
			this.field_70127_C = this.field_70125_A;
			this.field_70126_B = this.field_70177_z;
			this.field_70159_w *= 0.95D;
			this.field_70181_x *= 0.95D;
			this.field_70179_y *= 0.95D;
			int k = MathHelper.func_76128_c(this.field_70165_t);
			int i = MathHelper.func_76128_c(this.field_70163_u);
			int j = MathHelper.func_76128_c(this.field_70161_v);
			// Adds -0.04 to vertical velocity before collisions and the track projection, so the
			// projection below can turn it into motion down a slope.
			this.func_70024_g(0.0D, -0.04D, 0.0D);
			this.func_145775_I();
			@SuppressWarnings("unchecked")
			List<Entity> colliding_with = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72314_b((double)0.2F, 0.0D, (double)0.2F));

			if(colliding_with != null && !colliding_with.isEmpty())
			{
				// Run entity collision code
				for(int p = 0; p < colliding_with.size(); p++)
				{
					Entity entity = colliding_with.get(p);

					if(entity != this.frontCoupledCart && entity != this.rearCoupledCart && entity != this.field_70153_n)
					{
						this.func_70108_f(entity);
					}
				}
			}

			// Order matters: coupler points must be current before updateCouplings pulls the
			// neighbours, and updateOnRail then trims the resulting velocity to the track.
			this.updateCouplingPos();
			this.updateCouplings();
			this.updateOnRail();
			// Speed along the heading plus the slope share of vertical velocity, taken after
			// updateOnRail so it reflects the projected velocity.
			this.projectedSpeed = (float)(this.field_70159_w * this.rotationCos + this.field_70179_y * this.rotationSin + this.field_70181_x * this.tangent[2]);

			for(byte w = 0; w < this.wheelAngle.length; w++)
			{
				this.wheelAngle[w] = (float)MathHelper.func_76138_g(this.wheelAngle[w] - Math.toDegrees(this.projectedSpeed / this.wheelRadius[w]));
			}

			// Only yaw and speed are written here; slot 5 keeps whatever value it already holds.
			this.field_70180_af.func_75692_b(3, Float.valueOf(this.field_70177_z));
			this.field_70180_af.func_75692_b(4, Float.valueOf(this.projectedSpeed));
		}

		// Lock the stock when asked to
		if(this.isStatic)
		{
			this.field_70159_w = 0.0D;
			this.field_70181_x = 0.0D;
			this.field_70179_y = 0.0D;
		}
		// Runs on both sides with the velocity left by the branch above, zeroed when isStatic is
		// set.
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	/**
	 * For each neighbour whose field_70128_L is clear, refreshes its coupler points and hands
	 * LinkResolver this stock's end facing it and whichever end of the neighbour points back.
	 * Heights are taken from each entity's field_70163_u rather than from the coupler points. A
	 * neighbour linked back from both of its ends gets two solveLink calls.
	 */
	public void updateCouplings()
	{
		if(this.frontCoupledCart != null && !this.frontCoupledCart.field_70128_L)
		{
			this.frontCoupledCart.updateCouplingPos();

			if(this.frontCoupledCart.rearCoupledCart == this)
			{
				LinkResolver.solveLink(this, this.frontCoupledCart, (float)this.couplerFront.getX(), (float)this.field_70163_u, (float)this.couplerFront.getZ(), (float)this.frontCoupledCart.couplerRear.getX(), (float)this.frontCoupledCart.field_70163_u, (float)this.frontCoupledCart.couplerRear.getZ(), 0.0F);
			}

			if(this.frontCoupledCart.frontCoupledCart == this)
			{
				LinkResolver.solveLink(this, this.frontCoupledCart, (float)this.couplerFront.getX(), (float)this.field_70163_u, (float)this.couplerFront.getZ(), (float)this.frontCoupledCart.couplerFront.getX(), (float)this.frontCoupledCart.field_70163_u, (float)this.frontCoupledCart.couplerFront.getZ(), 0.0F);
			}
		}

		if(this.rearCoupledCart != null && !this.rearCoupledCart.field_70128_L)
		{
			this.rearCoupledCart.updateCouplingPos();

			if(this.rearCoupledCart.rearCoupledCart == this)
			{
				LinkResolver.solveLink(this, this.rearCoupledCart, (float)this.couplerRear.getX(), (float)this.field_70163_u, (float)this.couplerRear.getZ(), (float)this.rearCoupledCart.couplerRear.getX(), (float)this.rearCoupledCart.field_70163_u, (float)this.rearCoupledCart.couplerRear.getZ(), 0.0F);
			}

			if(this.rearCoupledCart.frontCoupledCart == this)
			{
				LinkResolver.solveLink(this, this.rearCoupledCart, (float)this.couplerRear.getX(), (float)this.field_70163_u, (float)this.couplerRear.getZ(), (float)this.rearCoupledCart.couplerFront.getX(), (float)this.rearCoupledCart.field_70163_u, (float)this.rearCoupledCart.couplerFront.getZ(), 0.0F);
			}
		}
	}

	/**
	 * Clamps the magnitude to 3 while keeping the sign, so -5.2 becomes -3.0 and 1.5 stays 1.5.
	 */
	private float limitForce(double num)
	{
		return (float)Math.copySign(Math.min(Math.abs(num), 3.0D), num);
	}

	/**
	 * Update coupling positions based on relative positions and rotation
	 */
	public void updateCouplingPos()
	{
		this.couplerFront.onUpdate();
		this.couplerRear.onUpdate();
	}

	/**
	 * Returns the track direction at railPosX/Y/Z from the rail tile's mId, the block metadata and
	 * wasLastSwitchActive, so updateOnRail must set those first. The curve branches also
	 * reposition the stock as a side effect.
	 */
	public float[] getTangent()
	{
		if(this.field_70170_p.func_147439_a(this.railPosX, this.railPosY, this.railPosZ) == RoWBlocks.railNormal)
		{
			TileEntityRailNormal railTile = (TileEntityRailNormal)this.field_70170_p.func_147438_o(this.railPosX, this.railPosY, this.railPosZ);

			if(railTile != null)
			{
				// Straight Rail
				if(railTile.mId == 0 || ((railTile.mId == 5 || railTile.mId == 6) && !this.wasLastSwitchActive) || ((railTile.mId == 9 || railTile.mId == 10) && !this.wasLastSwitchActive))
				{
					byte dir = (byte)this.field_70170_p.func_72805_g(this.railPosX, this.railPosY, this.railPosZ);
					int[] tg = RotationHelper.rotateXZByDir(0, 1, dir);
					return new float[] { tg[0], tg[1], 0 };
				}
				// Incline Rail
				else if(railTile.mId == 12 || railTile.mId == 13 || railTile.mId == 14)
				{
					byte dir = (byte)this.field_70170_p.func_72805_g(this.railPosX, this.railPosY, this.railPosZ);
					int[] tg = RotationHelper.rotateXZByDir(0, 1, dir);
					// Rise per block: mId 12 gives 1/25, 13 gives 1/50 and 14 gives 1/12.
					float slope = 1.0F / (railTile.mId == 14 ? 12.0F : 25 * (railTile.mId - 11));
					return new float[] { tg[0], tg[1], slope };
				}
				// Curve of radius 15.5 and its switch rail
				else if(railTile.mId == 3 || railTile.mId == 4 || (railTile.mId == 5 || railTile.mId == 6) && this.wasLastSwitchActive)
				{
					// Only the low two bits of the metadata select the rotation; xs puts the
					// centre on negative local X for mId 3 and 5 and on positive X for 4 and 6.
					int dir = this.field_70170_p.func_72805_g(this.railPosX, this.railPosY, this.railPosZ) & 3;
					float xs = (railTile.mId == 3 || railTile.mId == 5) ? -1.0F : 1.0F;
					// The centre lies 15.5 blocks sideways and 0.5 back from the rail block's
					// centre before rotation.
					float[] centre = RotationHelper.rotateXZByDir(xs * 15.5F, -0.5F, dir);
					centre[0] += this.railPosX + 0.5F;
					centre[1] += this.railPosZ + 0.5F;
					float radX = (float)(centre[0] - this.field_70165_t);
					float radZ = (float)(centre[1] - this.field_70161_v);
					float radA = (float)Math.atan2(radZ, radX);
					// The tangent is the radius direction turned by 90 degrees; a centre due +X
					// gives radA 0, perA 90 degrees and tangent (0, 1).
					float perA = (float)(radA + Math.PI / 2);
					float perX = (float)Math.cos(perA);
					float perZ = (float)Math.sin(perA);
					float radG = (float)Math.sqrt(radX * radX + radZ * radZ);
					radX /= radG;
					radZ /= radG;
					// Snaps the stock onto the arc exactly 15.5 from the centre, at rail height
					// plus 0.375.
					this.func_70107_b(centre[0] + (radX * -15.5D), this.railPosY + 0.375F, centre[1] + (radZ * -15.5D));
					return new float[] { perX, perZ, 0 };
				}
				// Curve rail and Curved switch rail
				else if(railTile.mId == 7 || railTile.mId == 8 || ((railTile.mId == 9 || railTile.mId == 10) && this.wasLastSwitchActive) || railTile.mId == 11)
				{
					// This is the squared distance from the rail block corner. Below 62 (about 7.9
					// blocks) the first half of the curve is used. Otherwise half is 1: the
					// direction turns by two steps, and the centre shifts by (xs*5, 15) rotated by
					// the original direction.
					float dist = (float)(Math.pow(this.field_70165_t - this.railPosX, 2.0D) + Math.pow(this.field_70161_v - this.railPosZ, 2.0D));
					int half = dist < 62.0F ? 0 : 1;
					int dir = (this.field_70170_p.func_72805_g(this.railPosX, this.railPosY, this.railPosZ) + half * 2) & 3;
					// baseDir is the unshifted rotation used for the second-half centre shift,
					// while dir includes the two-step turn.
					int baseDir = this.field_70170_p.func_72805_g(this.railPosX, this.railPosY, this.railPosZ) & 3;
					// mId 11 takes its side from wasLastSwitchActive, which updateOnRail sets from
					// the side of the rail block the stock is on.
					float xs = (railTile.mId == 7 || railTile.mId == 9 || (railTile.mId == 11 && this.wasLastSwitchActive)) ? -1.0F : 1.0F;
					float[] centre = RotationHelper.rotateXZByDir(xs * 12.95F, -0.15F, dir);
					float[] centreShift = RotationHelper.rotateXZByDir(xs * 5.0F * half, 15.0F * half, baseDir);
					centre[0] += centreShift[0] + this.railPosX + 0.5F;
					centre[1] += centreShift[1] + this.railPosZ + 0.5F;
					float radX = (float)(centre[0] - this.field_70165_t);
					float radZ = (float)(centre[1] - this.field_70161_v);
					float radA = (float)Math.atan2(radZ, radX);
					float perA = (float)(radA + Math.PI / 2);
					float perX = (float)Math.cos(perA);
					float perZ = (float)Math.sin(perA);
					float radG = (float)Math.sqrt(radX * radX + radZ * radZ);
					radX /= radG;
					radZ /= radG;
					// Snaps the stock onto the arc 12.9 from the centre, at rail height plus
					// 0.375.
					this.func_70107_b(centre[0] + (radX * -12.9F), this.railPosY + 0.375F, centre[1] + (radZ * -12.9F));
					return new float[] { perX, perZ, 0 };
				}
			}
		}
		// Default tangent
		return new float[] { this.rotationCos, this.rotationSin, this.tangent[2] };
	}

	/**
	 * Resolves the rail under the stock and records it in railPos, sets isOnRail, isOnSlope and
	 * wasLastSwitchActive, fetches the tangent, clamps the velocity to it and aligns yaw and pitch
	 * with the track.
	 */
	public void updateOnRail()
	{
		int i = MathHelper.func_76128_c(this.field_70165_t);
		int j = MathHelper.func_76128_c(this.field_70163_u);
		int k = MathHelper.func_76128_c(this.field_70161_v);
		// Both flags start true; only the no-track branch can clear isOnRail, and isOnSlope is
		// recomputed from mId further down.
		this.isOnRail = true;
		this.isOnSlope = true;
		Block block = this.field_70170_p.func_147439_a(i, j, k);
		int metaData = 0;
		int mId = 0;

		if(block == RoWBlocks.railNormal)
		{
			this.railPosX = i;
			this.railPosY = j;
			this.railPosZ = k;
			TileEntityRailNormal railTile = (TileEntityRailNormal)this.field_70170_p.func_147438_o(i, j, k);
			metaData = this.field_70170_p.func_72805_g(i, j, k);

			if(railTile != null && railTile.mId == 0)
			{
				mId = railTile.mId;

				// Metadata 0 and 2 pin X to the block centre and leave Z free; any other metadata
				// pins Z and leaves X free.
				if(metaData != 0 && metaData != 2)
				// Snap onto [Z]
				{
					this.func_70107_b(this.field_70165_t, this.railPosY + 0.375F, this.railPosZ + 0.5F);
				}
				else
				// Snap onto [X]
				{
					this.func_70107_b(this.railPosX + 0.5F, this.railPosY + 0.375F, this.field_70161_v);
				}
			}
			else
			{
				if(railTile != null && railTile.mId != 12 && railTile.mId != 13 && railTile.mId != 14)
				{
					// Other non-incline rails only get their height set to rail Y + 0.375 here;
					// curves are placed by getTangent, and inclines keep their height.
					this.func_70107_b(this.field_70165_t, this.railPosY + 0.375F, this.field_70161_v);
				}
			}
			// On the primary block the switch state comes straight from the tile's activated flag.
			this.wasLastSwitchActive = railTile != null && railTile.activated;
		}
		else if(block == RoWBlocks.railGag)
		{
			TileEntityGag gagTile = (TileEntityGag)this.field_70170_p.func_147438_o(i, j, k);

			// Primary coordinates of (0, 0, 0) count as unset; in that case railPos keeps its
			// previous value, so getTangent goes on following the last rail.
			if(gagTile == null || ((gagTile.primary_x == 0 && gagTile.primary_y == 0 && gagTile.primary_z == 0) || this.field_70170_p.func_147439_a(gagTile.primary_x, gagTile.primary_y, gagTile.primary_z) != RoWBlocks.railNormal))
			{
				// Gag without a valid primary rail
			}
			else
			{
				this.railPosX = gagTile.primary_x;
				this.railPosY = gagTile.primary_y;
				this.railPosZ = gagTile.primary_z;
				TileEntityRailNormal railTile = (TileEntityRailNormal)this.field_70170_p.func_147438_o(gagTile.primary_x, gagTile.primary_y, gagTile.primary_z);

				if(railTile != null)
				{
					metaData = this.field_70170_p.func_72805_g(i, j, k);
					mId = railTile.mId;

					if(railTile != null && mId == 0)
					{
						if(metaData != 0 && metaData != 2)
						// Snap onto [Z]
						{
							this.func_70107_b(this.field_70165_t, this.railPosY + 0.375F, this.railPosZ + 0.5F);
						}
						else
						// Snap onto [X]
						{
							this.func_70107_b(this.railPosX + 0.5F, this.railPosY + 0.375F, this.field_70161_v);
						}
					}
					else
					{
						if(railTile != null && railTile.mId != 12 && railTile.mId != 13 && railTile.mId != 14)
						{
							this.func_70107_b(this.field_70165_t, this.railPosY + 0.375F, this.field_70161_v);
						}
					}

					// ds is the flat distance from the gag block to its primary rail block.
					float ds = (float)Math.sqrt(Math.pow(gagTile.primary_x - i, 2.0D) + Math.pow(gagTile.primary_z - k, 2.0D));

					if((railTile.mId == 5 || railTile.mId == 6 || railTile.mId == 9 || railTile.mId == 10) && ds > 7.0F)
					{
						// Far switch gags (beyond 7 blocks) mean the diverging route when the gag
						// differs from the primary in both X and Z: a gag at offset (8, 3) gives
						// true, one at (10, 0) gives false.
						this.wasLastSwitchActive = gagTile.primary_x != i && gagTile.primary_z != k;
					}
					else
					{
						if(railTile.mId == 11 && ds > 5.0F)
						{
							if(metaData == 0 || metaData == 2)
							{
								// For mId 11 beyond 5 blocks, the stock's side of the primary
								// picks the branch: with metadata 0 it is active when its X is
								// below railPosX, with 2 when above; 1 and 3 test Z the same way,
								// and an exact tie gives false.
								this.wasLastSwitchActive = metaData == 0 ? Math.signum(this.field_70165_t - this.railPosX) < 0.0D : Math.signum(this.field_70165_t - this.railPosX) > 0.0D;
							}
							else
							{
								this.wasLastSwitchActive = metaData == 1 ? Math.signum(this.field_70161_v - this.railPosZ) < 0.0D : Math.signum(this.field_70161_v - this.railPosZ) > 0.0D;
							}
						}
					}
				}
			}
		}
		else
		// No track under cart
		{
			j--;
			mId = 0;
			// Look for a rail in the block below
			block = this.field_70170_p.func_147439_a(i, j, k);
			if(block == RoWBlocks.railNormal)
			{
				this.railPosX = i;
				this.railPosY = j;
				this.railPosZ = k;
				TileEntityRailNormal railTile = (TileEntityRailNormal)this.field_70170_p.func_147438_o(i, j, k);

				if(railTile != null)
				{
					mId = railTile.mId;
				}
			}
			else
			{
				if(block == RoWBlocks.railGag)
				{
					TileEntityGag gagTile = (TileEntityGag)this.field_70170_p.func_147438_o(i, j, k);

					if(gagTile != null && ((gagTile.primary_x != 0 || gagTile.primary_y != 0 || gagTile.primary_z != 0)))
					{
						this.railPosX = gagTile.primary_x;
						this.railPosY = gagTile.primary_y;
						this.railPosZ = gagTile.primary_z;
						TileEntityRailNormal railTile = (TileEntityRailNormal)this.field_70170_p.func_147438_o(gagTile.primary_x, gagTile.primary_y, gagTile.primary_z);

						if(railTile != null)
						{
							mId = railTile.mId;
						}
					}
				}
			}
			// Only inclines below count as being on rail
			this.isOnRail = mId == 12 || mId == 13 || mId == 14;
		}

		this.isOnSlope = mId == 12 || mId == 13 || mId == 14;
		// getTangent runs only after railPos and wasLastSwitchActive are set above, and on curves
		// it may move the stock.
		this.tangent = this.getTangent();

		if(this.isOnRail)
		{
			// On rail the full velocity, vertical included, is projected on the tangent and
			// clamped to maxSpeed; X 0.3, Z 0.4 on tangent (0, 1, 0) gives s 0.4, under the
			// default cap of 0.5, so the velocity becomes X 0, Z 0.4.
			float s = (float)(this.field_70159_w * this.tangent[0] + this.field_70179_y * this.tangent[1] + this.field_70181_x * this.tangent[2]);
			s = Math.min(Math.abs(s), this.maxSpeed) * Math.signum(s);
			this.field_70159_w = this.tangent[0] * s;
			this.field_70179_y = this.tangent[1] * s;
			this.field_70181_x = this.tangent[2] * s;
		}
		else
		{
			// Off rail only the horizontal part is projected and clamped, then cut by 15 percent,
			// while vertical velocity is left as it was.
			float s = (float)(this.field_70159_w * this.tangent[0] + this.field_70179_y * this.tangent[1]);

			if(s > this.maxSpeed)
			{
				s = this.maxSpeed;
			}

			if(s < -this.maxSpeed)
			{
				s = -this.maxSpeed;
			}

			this.field_70159_w = this.tangent[0] * s * 0.85D;
			this.field_70179_y = this.tangent[1] * s * 0.85D;
		}

		// The velocity setter exists on the client only.
		if (this.field_70170_p.field_72995_K) this.func_70016_h(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Turn angle
		float trackAngle = (float)Math.toDegrees(-Math.atan2(this.tangent[0], this.tangent[1]));
		// If the track direction differs from the current yaw by more than 90 degrees, the stock
		// takes the opposite track angle and negates the pitch. This keeps it from spinning round
		// when it rolls backwards. For example, with trackAngle 170 and yaw -10, yawDiff is 180, so
		// the yaw becomes -10 again.
		float yawDiff = (float)MathHelper.func_76138_g(trackAngle - this.field_70177_z);
		// Pitch is the slope's angle; a 1/25 incline gives about 2.29 degrees. The track angle
		// above is -atan2(x, z), so tangent (0, 1) gives 0 and (-1, 0) gives 90, matching the
		// heading formula.
		float pitch = (float)Math.toDegrees(Math.atan(this.tangent[2]));

		if(yawDiff > 90.0F || yawDiff < -90.0F)
		{
			this.func_70101_b((float)MathHelper.func_76138_g(180.0F + trackAngle), -pitch);
		}
		else
		{
			this.func_70101_b(trackAngle, pitch);
		}

		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	/**
	 * Adds velocity along the stock's heading
	 */
	public void applyForwardMotion(float vel_pot)
	{
		// Pushes along the heading refreshed each tick; on the server updateOnRail then trims the
		// result to the track and maxSpeed.
		this.func_70024_g(this.rotationCos * vel_pot, 0, this.rotationSin * vel_pot);
	}

	/**
	 * Sets position and rotation received from the server
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int inc)
	{
		// inc is ignored and the received values are applied at once.
		this.func_70107_b(x, y, z);
		this.func_70101_b(yaw, pitch);
	}

	/**
	 * Ignores velocity updates on the client
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_70016_h(double p_70016_1_, double p_70016_3_, double p_70016_5_)
	{
	}

	@Override
	public void func_70100_b_(EntityPlayer player)
	{
		// Player contact reuses the push logic of func_70108_f.
		this.func_70108_f(player);
	}

	@Override
	public void func_70108_f(Entity entity)
	{
		// Pushing happens on the server only; coupled neighbours, and any entity whose
		// field_70153_n or field_70154_o is this stock, are not pushed.
		if(!this.field_70170_p.field_72995_K)
		{
			boolean canPush = true;

			if(entity instanceof RoWRollingStock)
			{
				RoWRollingStock cart = (RoWRollingStock)entity;

				if(this.frontCoupledCart == cart || this.rearCoupledCart == cart || cart.frontCoupledCart == this || cart.rearCoupledCart == this)
				{
					canPush = false;
				}
			}

			if(canPush && entity.field_70153_n != this && entity.field_70154_o != this)
			{
				double d0 = entity.field_70165_t - this.field_70165_t;
				double d1 = entity.field_70161_v - this.field_70161_v;
				double d2 = MathHelper.func_76132_a(d0, d1);

				// Below 0.01 no push is applied. Each direction component is then scaled by 1 / d2
				// capped at 1, and by 0.05: with d2 at 4 after func_76133_a the push is 0.0125.
				if(d2 >= 0.01F)
				{
					d2 = MathHelper.func_76133_a(d2);
					d0 /= d2;
					d1 /= d2;
					double d3 = 1.0D / d2;

					if(d3 > 1.0D)
					{
						d3 = 1.0D;
					}

					d0 *= d3;
					d1 *= d3;
					d0 *= 0.05D;
					d1 *= 0.05D;
					entity.func_70024_g(d0, 0.0D, d1);
					// Recoil onto this stock is scaled by 1 - field_70144_Y, which the constructor
					// sets to 1, so by default there is none.
					d0 *= (1.0F - this.field_70144_Y);
					d1 *= (1.0F - this.field_70144_Y);
					this.func_70024_g(-d0, 0.0D, -d1);
					float sqrtMotion = (float)Math.sqrt(Math.pow(this.field_70159_w, 2.0D) + Math.pow(this.field_70179_y, 2.0D));

					// Above 0.05 horizontal speed the pushed entity takes speed × 50 damage, so a
					// speed of 0.2 deals 10.
					if(sqrtMotion > 0.05D)
					{
						entity.func_70097_a(DamageSource.field_76377_j, sqrtMotion * 50.0F);
					}
				}
			}
		}
	}

	/**
	 * Pushes the stock out of solid blocks
	 */
	@Override
	protected boolean func_145771_j(double x, double y, double z)
	{
		int i = MathHelper.func_76128_c(x);
		int j = MathHelper.func_76128_c(y);
		int k = MathHelper.func_76128_c(z);
		double fracX = x - i;
		double fracY = y - j;
		double fracZ = z - k;
		@SuppressWarnings("unchecked")
		List<AxisAlignedBB> aabbs = this.field_70170_p.func_147461_a(this.field_70121_D);

		// Returns false when nothing collides with the box and func_147469_q is false at (x, y,
		// z); otherwise it pushes toward the nearest open face.
		if(aabbs.isEmpty() && !this.field_70170_p.func_147469_q(i, j, k))
		{
			return false;
		}
		else
		{
			boolean openNegX = !this.field_70170_p.func_147469_q(i - 1, j, k);
			boolean openPosX = !this.field_70170_p.func_147469_q(i + 1, j, k);
			boolean openNegY = !this.field_70170_p.func_147469_q(i, j - 1, k);
			boolean openPosY = !this.field_70170_p.func_147469_q(i, j + 1, k);
			boolean openNegZ = !this.field_70170_p.func_147469_q(i, j, k - 1);
			boolean openPosZ = !this.field_70170_p.func_147469_q(i, j, k + 1);
			// face starts at 3 (up), which is used when no listed face is open; strict comparisons
			// mean ties go to the face checked first, so with fracX 0.2 and the others 0.5 the -X
			// face wins.
			byte face = 3;
			double nearestDist = 9999.0D;

			if(openNegX && fracX < nearestDist)
			{
				nearestDist = fracX;
				face = 0;
			}

			if(openPosX && 1.0D - fracX < nearestDist)
			{
				nearestDist = 1.0D - fracX;
				face = 1;
			}

			if(openPosY && 1.0D - fracY < nearestDist)
			{
				nearestDist = 1.0D - fracY;
				face = 3;
			}

			if(openNegZ && fracZ < nearestDist)
			{
				nearestDist = fracZ;
				face = 4;
			}

			if(openPosZ && 1.0D - fracZ < nearestDist)
			{
				nearestDist = 1.0D - fracZ;
				face = 5;
			}

			// Random push speed in [0.1, 0.3), written straight into the chosen velocity
			// component.
			float speed = this.field_70146_Z.nextFloat() * 0.2F + 0.1F;

			if(face == 0)
			{
				this.field_70159_w = -speed;
			}

			if(face == 1)
			{
				this.field_70159_w = speed;
			}

			if(face == 2)
			{
				this.field_70181_x = -speed;
			}

			if(face == 3)
			{
				this.field_70181_x = speed;
			}

			if(face == 4)
			{
				this.field_70179_y = -speed;
			}

			if(face == 5)
			{
				this.field_70179_y = speed;
			}

			return true;
		}
	}

	/**
	 * Called every tick to update rider's position
	 */
	@Override
	public void func_70043_V()
	{
		// Recomputes riderPos from this stock's pose and moves the rider there, overwriting the
		// rider's own position each tick.
		if(this.field_70153_n != null)
		{
			this.riderPos.onUpdate();
			this.field_70153_n.func_70107_b(this.riderPos.getX(), this.riderPos.getY(), this.riderPos.getZ());
		}
	}

	/**
	 * Since stock are based in relative position, their riding tests must be
	 * different
	 */
	public boolean canBeRidden()
	{
		return false;
	}

	protected void func_145780_a(int p_145780_1_, int p_145780_2_, int p_145780_3_, Block p_145780_4_)
	{
	}

	/**
	 * Returns a boundingBox used to collide the entity with other entities and
	 * blocks. This enables the entity to be pushable on contact, like boats or
	 * minecarts.
	 */
	public AxisAlignedBB func_70114_g(Entity entity)
	{
		// Returns null for coupled neighbours and for the rider or ridden entity in either
		// direction, so those get no collision box from this method; any other entity gets the
		// full bounding box.
		if(entity instanceof RoWRollingStock)
		{
			RoWRollingStock cart = (RoWRollingStock)entity;

			if(this.frontCoupledCart == cart || this.rearCoupledCart == cart || cart.frontCoupledCart == this || cart.rearCoupledCart == this)
			{
				return null;
			}
		}

		return entity.field_70154_o != this && entity.field_70153_n != this && this.field_70154_o != entity && this.field_70153_n != entity ? this.field_70121_D : null;
	}

	/**
	 * Returns the collision bounding box for this entity
	 */
	public AxisAlignedBB func_70046_E()
	{
		return this.field_70121_D;
	}

	/**
	 * Riders stand rather than sit
	 */
	public boolean shouldRiderSit()
	{
		return false;
	}

	public boolean canRiderInteract()
	{
		return false;
	}

	/**
	 * Returns the Y Offset of this entity.
	 */
	@Override
	public double func_70042_X()
	{
		return 1.0D;
	}

	/**
	 * Returns true if other Entities should be prevented from moving through
	 * this Entity.
	 */
	public boolean func_70067_L()
	{
		return true;
	}

	/**
	 * No multipart hitboxes
	 */
	public Entity[] func_70021_al()
	{
		return null;
	}

	/**
	 * Get NBT for this entity and it will read data from those stored in it
	 */
	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		// Each UUID is restored only when both halves exist; otherwise it stays null and the
		// first-tick search finds nothing for that end.
		if(tag.func_74764_b("frontCoupledUUIDMost") && tag.func_74764_b("frontCoupledUUIDLeast"))
		{
			this.frontCartUUID = new UUID(tag.func_74763_f("frontCoupledUUIDMost"), tag.func_74763_f("frontCoupledUUIDLeast"));
		}

		if(tag.func_74764_b("rearCoupledUUIDMost") && tag.func_74764_b("rearCoupledUUIDLeast"))
		{
			this.rearCartUUID = new UUID(tag.func_74763_f("rearCoupledUUIDMost"), tag.func_74763_f("rearCoupledUUIDLeast"));
		}

		this.placer = tag.func_74779_i("placer");
		this.label = tag.func_74779_i("label");
	}

	/**
	 * Set NBT for this entity to write data into it
	 */
	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		// An unlinked end writes no keys, which func_70037_a reads back as no coupling.
		if(this.frontCoupledCart != null)
		{
			tag.func_74772_a("frontCoupledUUIDMost", this.frontCoupledCart.getPersistentID().getMostSignificantBits());
			tag.func_74772_a("frontCoupledUUIDLeast", this.frontCoupledCart.getPersistentID().getLeastSignificantBits());
		}

		if(this.rearCoupledCart != null)
		{
			tag.func_74772_a("rearCoupledUUIDMost", this.rearCoupledCart.getPersistentID().getMostSignificantBits());
			tag.func_74772_a("rearCoupledUUIDLeast", this.rearCoupledCart.getPersistentID().getLeastSignificantBits());
		}

		tag.func_74778_a("placer", this.placer);
		tag.func_74778_a("label", this.label);
	}
}
