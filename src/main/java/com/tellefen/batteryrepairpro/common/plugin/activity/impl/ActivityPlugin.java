/*
 * Abstract base for the plugin classes listed in ActivityPluginType; it declares no members.
 */
package com.tellefen.batteryrepairpro.common.plugin.activity.impl;

public abstract class ActivityPlugin {
}
