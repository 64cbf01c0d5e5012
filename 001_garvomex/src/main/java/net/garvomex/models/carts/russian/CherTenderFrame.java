package net.garvomex.models.carts.russian;

import net.minecraft.client.model.ModelBase;

/** Blank placeholder: the art is missing, so the model has no boxes. */
public class CherTenderFrame extends ModelBase {
}
