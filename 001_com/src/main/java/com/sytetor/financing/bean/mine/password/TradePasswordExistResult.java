package com.sytetor.financing.bean.mine.password;

/**
 * 交易密码是否存在返回结果bean
 * @ClassName: TradePasswordExistResult 

 */
public class TradePasswordExistResult {
	
	/**
	 * @Fields checkState
	 * 是否设置密码:0 未设置, 1 已经设置
	 */ 
	
	private String checkState;

	/**
	 * checkState is text, so compare it with "0" or "1" via equals, not as a number.
	 */
	public String getCheckState() {
		return checkState;
	}

	public void setCheckState(String checkState) {
		this.checkState = checkState;
	}

	
	
}
