// Stand-in for Minecraft's font renderer. The mod only passes it along, and the draw context writes
// text as text, so it holds nothing.
package net.minecraft;

public class class_327 {
}
