/*
 * Abstract ServiceContract base whose constructor always passes 0 to its superclass.
 */
package app.remote;

public abstract class ServiceStub extends F4.d_2 implements ServiceContract {

  public static final int NO_FLAGS = 0;

  protected ServiceStub() {
    super(0);
  }
}
