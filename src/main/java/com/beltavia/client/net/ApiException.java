/*
 * Unchecked exception whose no-argument constructor uses a default "network connection failed"
 * message.
 */
package com.beltavia.client.net;

public class ApiException extends RuntimeException{


    public ApiException(){
        this("网络连接失败...");
    }
    public ApiException(String message){
        super(message);
    }
}
