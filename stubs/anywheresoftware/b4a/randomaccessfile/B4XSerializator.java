/*
 * Replacement for the runtime's B4XSerializator: written for this project from its callers, which
 * use it for deep copies. The work is handed on to Kryo, which handles plain classes with public
 * fields.
 */
package anywheresoftware.b4a.randomaccessfile;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

public class B4XSerializator {
    private final Kryo kryo = new Kryo();

    public B4XSerializator() {
        kryo.setRegistrationRequired(false);
    }

    public byte[] ConvertObjectToBytes(Object o) {
        Output output = new Output(1024, -1);
        kryo.writeClassAndObject(output, o);
        return output.toBytes();
    }

    public Object ConvertBytesToObject(byte[] data) {
        return kryo.readClassAndObject(new Input(data));
    }
}
