// Stand-in of the game client (stubs/): a menu action that the client carried out.
package net.unethicalite.api.events;

import lombok.Value;

@Value
public class MenuActionProcessed {
    String option;
    String target;
}
