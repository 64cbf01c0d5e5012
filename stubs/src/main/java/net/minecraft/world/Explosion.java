// Stand-in for the game class net.minecraft.world.Explosion (World.func_72885_a's return type; its value is unused).
package net.minecraft.world;

public class Explosion {
}
