/*
 * Keeps forward only when it is positive or omni is set, and strafe only with omni.
 */
package dorririo;

public final class BootMotion {
    public record Input(float forward, float strafe) {
    }
    public static Input boosted(float forward, float strafe, boolean omni) {
        return new Input(omni || forward > 0 ? forward : 0, omni ? strafe : 0);
    }
}
