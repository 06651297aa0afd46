package com.garrolor.furnitourrauch.data.webservice.service

import kotlin.text.Regex

class Curl(var method:String, var url:String, var header:MutableList<Pair<String,String>> , var body:ByteArray?) {

    fun parameterizedMethod():String{
        // The method is double-quoted so the output reads as one shell argument.
        return " -X \"$method\""
    }

    fun parameterizedUrl():String{
        return " \"$url\""
    }

    /**
     * Each header becomes its own -H argument, in list order.
     */
    fun parameterizedHeader():String{
        var result = ""

        for((name, value) in header){
            result += " -H '$name: $value'"
        }

        return result
    }

    fun parameterizedBody():String?{
        // A null body leaves out the -d argument entirely. Double quotes in the body are
        // backslash-escaped so it stays one quoted argument.
        return body?.let {
            " -d \"${String(it).replace(Regex("\""), "\\\"")}\""
        }
    }

    override fun toString():String{
        var result = ""
        result+="curl"
        result+=parameterizedMethod()
        result+=parameterizedUrl()
        result+=parameterizedHeader()
        parameterizedBody()?.let{
            result +=
                it
        }

        return result
    }
}
