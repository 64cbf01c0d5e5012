package net.garvomex.models.loco.russian;

import net.minecraft.client.model.ModelBase;

/** Blank placeholder: the art is missing, so the model has no boxes. */
public class CherepanovRod extends ModelBase {
}
