/*
 * Prints a fixed version string to standard output when run directly.
 */
package air.com.quicksailor.EscapeTripleKeyRoom;

public class GetVersionCode {

	public GetVersionCode()
	{
		
	}
	
	public static void main(String []args)
	{
		System.out.println("25.0.7");
	}
}
