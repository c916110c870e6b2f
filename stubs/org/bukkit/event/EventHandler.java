// Stand-in for Bukkit's API, not its code: marks a listener's method that takes one event.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler{
}
