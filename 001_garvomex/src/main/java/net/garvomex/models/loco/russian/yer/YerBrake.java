package net.garvomex.models.loco.russian.yer;

import net.minecraft.client.model.ModelBase;

/** Blank placeholder: the art is missing, so the model has no boxes. */
public class YerBrake extends ModelBase {
}
