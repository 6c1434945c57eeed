/*
 * Holds one integer resource identifier as a mutable static field.
 */
package app.resources;

public abstract class ResourceIds
{
	
	public static int
		abc_vector_test = 0x7f080080;
}
