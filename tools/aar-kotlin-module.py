#!/usr/bin/env python3
"""The served AARs ship their classes without a META-INF/*.kotlin_module, so Kotlin sources can't
see their top-level functions and properties (file facades). This writes one module file naming
those facades, skipping AARs that have their own and facades the build compiles from its sources.

Usage: aar-kotlin-module.py OUT.kotlin_module AAR_DIR SOURCE_ROOT...
"""
import io
import os
import struct
import sys
import zipfile


def u2(b, p):
    return struct.unpack('>H', b[p:p + 2])[0]


def metadata_kind(data):
    """The k value of the class's kotlin.Metadata annotation, or None."""
    n, p, i, cp = u2(data, 8), 10, 1, {}
    while i < n:
        tag = data[p]
        if tag == 1:
            ln = u2(data, p + 1)
            cp[i] = data[p + 3:p + 3 + ln].decode('utf-8', 'replace')
            p += 3 + ln
        elif tag == 3:
            cp[i] = struct.unpack('>i', data[p + 1:p + 5])[0]
            p += 5
        elif tag in (5, 6):
            p += 9
            i += 1
        elif tag in (7, 8, 16, 19, 20):
            p += 3
        elif tag == 15:
            p += 4
        else:
            p += 5
        i += 1
    p += 6
    p += 2 + 2 * u2(data, p)
    for _ in range(2):  # fields, then methods
        count = u2(data, p)
        p += 2
        for _ in range(count):
            attrs = u2(data, p + 6)
            p += 8
            for _ in range(attrs):
                p += 6 + struct.unpack('>I', data[p + 2:p + 6])[0]
    count = u2(data, p)
    p += 2
    for _ in range(count):
        name, ln = cp.get(u2(data, p)), struct.unpack('>I', data[p + 2:p + 6])[0]
        body, p = data[p + 6:p + 6 + ln], p + 6 + ln
        if name != 'RuntimeVisibleAnnotations':
            continue
        q = 2
        for _ in range(u2(body, 0)):
            typ, pairs = cp.get(u2(body, q)), u2(body, q + 2)
            q += 4
            for _ in range(pairs):
                key = cp.get(u2(body, q))
                q, value = element(body, q + 2, cp)
                if typ == 'Lkotlin/Metadata;' and key == 'k':
                    return value
    return None


def element(b, p, cp):
    t = chr(b[p])
    p += 1
    if t in 'BCDFIJSZs':
        return p + 2, cp.get(u2(b, p))
    if t == 'e':
        return p + 4, None
    if t == 'c':
        return p + 2, None
    if t == '@':
        pairs = u2(b, p + 2)
        p += 4
        for _ in range(pairs):
            p, _ = element(b, p + 2, cp)
        return p, None
    count = u2(b, p)  # '['
    p += 2
    for _ in range(count):
        p, _ = element(b, p, cp)
    return p, None


def varint(n):
    out = bytearray()
    while True:
        bits, n = n & 0x7f, n >> 7
        out.append(bits | (0x80 if n else 0))
        if not n:
            return bytes(out)


def field(number, payload):
    return varint(number << 3 | 2) + varint(len(payload)) + payload


def main():
    out, aar_dir, roots = sys.argv[1], sys.argv[2], sys.argv[3:]
    parts = {}
    for aar in sorted(os.listdir(aar_dir)):
        if not aar.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as outer:
            jars = [n for n in outer.namelist() if n == 'classes.jar' or n.startswith('libs/') and n.endswith('.jar')]
            for jar in jars:
                with zipfile.ZipFile(io.BytesIO(outer.read(jar))) as z:
                    names = z.namelist()
                    if any(n.startswith('META-INF/') and n.endswith('.kotlin_module') for n in names):
                        continue
                    for name in names:
                        if not name.endswith('Kt.class') or '$' in name:
                            continue
                        source = name[:-len('Kt.class')] + '.kt'
                        if any(os.path.exists(os.path.join(root, source)) for root in roots):
                            continue
                        if metadata_kind(z.read(name)) == 2:
                            package, _, cls = name[:-len('.class')].rpartition('/')
                            parts.setdefault(package.replace('/', '.'), set()).add(cls)
    # Version 2.3.0 and flags 0, then the module's package parts and two empty tables.
    body = b''.join(field(1, field(1, package.encode()) + b''.join(field(2, c.encode()) for c in sorted(classes)))
                    for package, classes in sorted(parts.items()))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'wb') as f:
        f.write(struct.pack('>5i', 3, 2, 3, 0, 0) + body + field(4, b'') + field(5, b''))


main()
