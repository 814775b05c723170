// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.constant.dataticket;

// A typed key for AnimationState extra data (compared by identity).
public class DataTicket<D> {
    /**
     * Unlike GeckoLib, the id and type are dropped.
     */
    public DataTicket(String id, Class<? extends D> objectType) {
    }
}
