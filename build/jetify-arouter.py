#!/usr/bin/env python3
"""Build step (like Android's jetifier): arouter-compiler 1.5.2 looks up the support-library Fragment
(android.support.v4.app.Fragment, and arouter-api uses ActivityCompat/ActivityOptionsCompat), which an AndroidX build does not have; it then fails on every @Route and
@Autowired. This writes a copy of the processor whose class files name androidx.fragment.app.Fragment instead,
into the local Maven repository as com.alibaba:arouter-compiler-androidx:1.5.2 (same dependencies as the
original), where annotationProcessorPaths find it. arouter-api, unpacked into target/classes by
android-prepare.sh, refers to the same class at run time; its class files get the same rewrite there.
Usage: jetify-arouter.py <local repository dir> [<classes dir>]"""
import io, os, struct, sys, zipfile

# support-library classes -> their AndroidX names, dotted and internal forms
MAP = [(b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment'),
       (b'android.support.v4.app.ActivityCompat', b'androidx.core.app.ActivityCompat'),
       (b'android.support.v4.app.ActivityOptionsCompat', b'androidx.core.app.ActivityOptionsCompat')]
MAP += [(a.replace(b'.', b'/'), b.replace(b'.', b'/')) for a, b in MAP]


def needs(data):
    return any(a in data for a, _ in MAP)


def rename(s):
    for a, b in MAP:
        s = s.replace(a, b)
    return s
repo = sys.argv[1]
src = os.path.join(repo, 'com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.jar')
dst_dir = os.path.join(repo, 'com/alibaba/arouter-compiler-androidx/1.5.2')
dst = os.path.join(dst_dir, 'arouter-compiler-androidx-1.5.2.jar')

def patch_class(data):
    """Rewrites the CONSTANT_Utf8 entries equal to OLD in a class file's constant pool."""
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, pos = 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            s = rename(s)
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out += data[pos:]
    return bytes(out)

if len(sys.argv) > 2:
    for d, _, files in os.walk(os.path.join(sys.argv[2], 'com/alibaba/android/arouter')):
        for name in files:
            if name.endswith('.class'):
                path = os.path.join(d, name)
                data = open(path, 'rb').read()
                if needs(data):
                    open(path, 'wb').write(patch_class(data))
if os.path.exists(dst) and os.path.getmtime(dst) >= os.path.getmtime(src):
    sys.exit(0)
buf = io.BytesIO()
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith('.class') and needs(data):
            data = patch_class(data)
        zout.writestr(item, data)
os.makedirs(dst_dir, exist_ok=True)
with open(dst, 'wb') as f:
    f.write(buf.getvalue())
pom = open(os.path.join(repo, 'com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.pom')).read()
pom = pom.replace('<artifactId>arouter-compiler</artifactId>', '<artifactId>arouter-compiler-androidx</artifactId>', 1)
with open(os.path.join(dst_dir, 'arouter-compiler-androidx-1.5.2.pom'), 'w') as f:
    f.write(pom)
