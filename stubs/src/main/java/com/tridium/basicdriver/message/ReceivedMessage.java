// Stand-in for the Niagara framework: a message received from a device.
package com.tridium.basicdriver.message;

public abstract class ReceivedMessage extends Message
{
}
