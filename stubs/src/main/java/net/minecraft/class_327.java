// Stand-in for the game: the text renderer, a type only; the draw context prints the text.
package net.minecraft;

public class class_327 {
}
