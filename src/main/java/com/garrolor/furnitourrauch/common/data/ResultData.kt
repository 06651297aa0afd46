/*
 * Carries a success or a failure payload, chosen by isSuccess, with each payload in a Nullable.Val
 * so the unused side holds null. The factories fill one side, the getters return it or throw, and
 * the with-methods run a callback on the matching outcome and return the same result for chaining.
 */
package com.garrolor.furnitourrauch.common.data

open class ResultData<SuccessData, FailureData>(val isSuccess:Boolean, private val nullableSuccessData:Nullable.Val<SuccessData>, private val nullableFailureData:Nullable.Val<FailureData>)
{
	companion object
	{
		fun <SuccessData, FailureData>newSuccess(value:SuccessData):ResultData<SuccessData, FailureData> = ResultData(true, Nullable.Val(value), Nullable.Val(null))

		fun <SuccessData, FailureData>newFailure(value:FailureData):ResultData<SuccessData, FailureData> = ResultData(false, Nullable.Val(null), Nullable.Val(value))

		fun <SuccessData, FailureData>cascadeResolve(successData:SuccessData, vararg cases:() -> ResultData<SuccessData, FailureData>):ResultData<SuccessData, FailureData>
		{
			// Seeds the Cascade with a success carrying successData and gives it isFailure as its
			// test.
			val cascade = Cascade(newSuccess<SuccessData, FailureData>(successData)) { it.isFailure() }

			return cascade.resolve(*cases) as ResultData<SuccessData, FailureData>
		}
	}

	fun isFailure() = !isSuccess

	/**
	 * Throws on a failure, and also on a success whose payload is null; getNullableSuccess returns
	 * null in both cases.
	 */
	fun getSuccess():SuccessData = nullableSuccessData.required

	fun getFailure():FailureData = nullableFailureData.required

	fun getNullableSuccess():SuccessData? = nullableSuccessData.nullable

	fun getNullableFailure():FailureData? = nullableFailureData.nullable

	// the other call forms, as callers use them
	val success:SuccessData @JvmName("successProp") get() = getSuccess()
	/**
	 * Each JvmName renames a JVM method that would otherwise clash: the success and failure
	 * getters with getSuccess and getFailure, isSuccess() with the property getter, and the
	 * isFailure getter with isFailure().
	 */
	val failure:FailureData @JvmName("failureProp") get() = getFailure()
	@JvmName("isSuccessFn") fun isSuccess() = isSuccess
	val isFailure:Boolean @JvmName("isFailureProp") get() = isFailure()

	fun withSuccess(action:(ResultData<SuccessData, FailureData>)->Unit):ResultData<SuccessData, FailureData>
	{
		if(isSuccess) action(this)
		return this
	}

	fun withFailure(action:(ResultData<SuccessData, FailureData>)->Unit):ResultData<SuccessData, FailureData>
	{
		if(isFailure()) action(this)
		return this
	}

	suspend fun suspendWithSuccess(action:suspend (ResultData<SuccessData, FailureData>)->Unit):ResultData<SuccessData, FailureData>
	{
		if(isSuccess) action(this)
		return this
	}

	suspend fun suspendWithFailure(action:suspend (ResultData<SuccessData, FailureData>)->Unit):ResultData<SuccessData, FailureData>
	{
		if(isFailure()) action(this)
		return this
	}
}
