/*
 * Defines five boolean options, each defaulting to true, on one builder. SPEC is built from that
 * builder last, and static fields initialise top to bottom, so any new option must be defined
 * above SPEC to be included.
 */
package dorririo;

import net.minecraftforge.common.ForgeConfigSpec;

public final class TinkererConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.BooleanValue KAMI = BUILDER.define("kami", true);
    public static final ForgeConfigSpec.BooleanValue FLIGHT = BUILDER.define("kamiFlight", true);
    public static final ForgeConfigSpec.BooleanValue KAMI_LEG_LIGHT = BUILDER.define("kamiLegLight", true);
    public static final ForgeConfigSpec.BooleanValue KAMI_BOOT_GRASS = BUILDER.define("kamiBootGrass", true);
    public static final ForgeConfigSpec.BooleanValue SHARE_TOME = BUILDER.define("shareTome", true);
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
