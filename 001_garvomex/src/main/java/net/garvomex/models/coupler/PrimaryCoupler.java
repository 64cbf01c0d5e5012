package net.garvomex.models.coupler;

import net.minecraft.client.model.ModelBase;

/** Blank placeholder: the art is missing, so the model has no boxes. */
public class PrimaryCoupler extends ModelBase {
}
