// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.constant.dataticket;


public class DataTicket<D> {
}
