/*
 * Holds one fixed chain of url handlers, built when the class loads, and lets callers offer a url
 * to it. tryHandle returns true once a handler accepts the url, and false when every handler
 * declines.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

class ChainDispatcher {
    /**
     * Head of the chain. The static block links it to the withdraw, general dialog and ad activity
     * handlers, in that order.
     */
    private static ChainHandler handlerChain = new WebPageUrlHandler();

    // Handlers are asked in order until one of them accepts the url.
    static{
        ChainHandler withdrawHandler = new WithdrawUrlHandler();
        handlerChain.setNext(withdrawHandler);
        ChainHandler dialogHandler = new GeneralDialogUrlHandler();
        withdrawHandler.setNext(dialogHandler);
        dialogHandler.setNext(new AdActivityUrlHandler());
    }

    public static boolean tryHandle(Context fromContext, String url){
        final long startTime = System.currentTimeMillis();
        final boolean result = handlerChain.handle(fromContext, url);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856664L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
