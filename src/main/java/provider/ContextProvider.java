/*
 * Declares one accessor through which implementers supply an AppContext.
 */
package provider;

import context.AppContext;

public interface ContextProvider {
    AppContext getContext();
}
