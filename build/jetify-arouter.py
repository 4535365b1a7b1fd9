#!/usr/bin/env python3
"""Build step (as Gradle's jetifier does): arouter-api, unpacked into target/classes by android-prepare.sh, refers
to support-library classes (android.support.v4.app.Fragment, ActivityCompat, ActivityOptionsCompat) that an AndroidX
build does not have; navigation to any page then fails with NoClassDefFoundError. This rewrites those names in its
class files (constant pool) to their AndroidX classes. Idempotent.
Usage: jetify-arouter.py <classes dir>"""
import os, struct, sys

MAP = [(b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment'),
       (b'android.support.v4.app.ActivityCompat', b'androidx.core.app.ActivityCompat'),
       (b'android.support.v4.app.ActivityOptionsCompat', b'androidx.core.app.ActivityOptionsCompat')]
MAP += [(a.replace(b'.', b'/'), b.replace(b'.', b'/')) for a, b in MAP]
SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def needs(data):
    return any(a in data for a, _ in MAP)


def patch_class(data):
    """Rewrites the CONSTANT_Utf8 entries of a class file's constant pool that name a mapped class."""
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, pos = 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for a, b in MAP:
                s = s.replace(a, b)
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            pos += 3 + n
        else:
            out += data[pos:pos + SIZES[tag]]
            pos += SIZES[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    out += data[pos:]
    return bytes(out)


for d, _, files in os.walk(os.path.join(sys.argv[1], 'com/alibaba/android/arouter')):
    for name in files:
        if name.endswith('.class'):
            path = os.path.join(d, name)
            data = open(path, 'rb').read()
            if needs(data):
                open(path, 'wb').write(patch_class(data))
