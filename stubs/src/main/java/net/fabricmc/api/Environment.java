// Stand-in for the Fabric loader's API: marks a class as belonging to one side only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
