/*
 * View contract: toggle a loading state and receive errors tagged by function code.
 */
package com.sytetor.financing.base;

public interface MvpView
{

	void setLoading(boolean isLoading);

	void onError(String reason, int function);
}
