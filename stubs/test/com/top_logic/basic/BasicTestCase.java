/* Stand-in for the platform's base test case (stubs/). */
package test.com.top_logic.basic;

import com.top_logic.basic.LogProtocol;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * A test case that may print its time, and collects the tests of a package.
 */
public abstract class BasicTestCase extends TestCase {

	/** Whether each test prints the time it took. */
	public static boolean SHOW_TIME;

	/** Creates a test case; JUnit names it. */
	public BasicTestCase() {
		super();
	}

	/** Creates a test case running the given test method. */
	public BasicTestCase(String aName) {
		super(aName);
	}

	@Override
	protected void runTest() throws Throwable {
		long theStart = System.currentTimeMillis();
		super.runTest();
		if (SHOW_TIME) {
			System.out.println(getName() + ": " + (System.currentTimeMillis() - theStart) + " ms");
		}
	}

	/**
	 * The tests of the Test classes of the given package (TestAll aside), and with aRecursive of its
	 * sub-packages too, each through its suite() where it has one.
	 */
	public static Test createTests(String aPackage, LogProtocol aLog, boolean aRecursive) {
		TestSuite theSuite = new TestSuite(aPackage);
		try {
			Enumeration<URL> theURLs = Thread.currentThread().getContextClassLoader().getResources(aPackage.replace('.', '/'));
			while (theURLs.hasMoreElements()) {
				addTests(theSuite, new File(theURLs.nextElement().toURI()), aPackage, aLog, aRecursive);
			}
		}
		catch (Exception ex) {
			aLog.error("Unable to find the tests of " + aPackage, ex);
		}
		return theSuite;
	}

	private static void addTests(TestSuite aSuite, File aDir, String aPackage, LogProtocol aLog, boolean aRecursive) {
		File[] theFiles = aDir.listFiles();
		Arrays.sort(theFiles);
		for (File theFile : theFiles) {
			String theName = theFile.getName();
			if (theFile.isDirectory()) {
				if (aRecursive) {
					addTests(aSuite, theFile, aPackage + "." + theName, aLog, true);
				}
			}
			else if (theName.startsWith("Test") && theName.endsWith(".class") && !theName.contains("$") && !theName.equals("TestAll.class")) {
				String theClassName = aPackage + "." + theName.substring(0, theName.length() - ".class".length());
				try {
					Class<?> theClass = Class.forName(theClassName);
					try {
						aSuite.addTest((Test) theClass.getMethod("suite").invoke(null));
					}
					catch (NoSuchMethodException ex) {
						if (TestCase.class.isAssignableFrom(theClass)) {
							aSuite.addTestSuite(theClass.asSubclass(TestCase.class));
						}
					}
				}
				catch (ReflectiveOperationException ex) {
					aLog.error("Unable to load the tests of " + theClassName, ex);
				}
			}
		}
	}
}
