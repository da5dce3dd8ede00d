// Stand-in for the game: what the crosshair points at.
package net.minecraft;

public abstract class class_239 {
}
