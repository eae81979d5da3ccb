/*
 * Eagerly created singleton with a private constructor; reset() and release() have empty bodies.
 */
package unnamed;

public class ResetController {

    private static ResetController INSTANCE = new ResetController();

    public static ResetController getInstance(){
        return INSTANCE;
    }

    private ResetController(){

    }

    public void reset(){

    }

    public void release(){

    }

}
