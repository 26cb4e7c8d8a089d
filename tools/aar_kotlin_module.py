#!/usr/bin/env python3
"""Writes a .kotlin_module for the card-payment SDK's AARs, whose classes.jar ship without one.

Kotlin finds a library's top-level functions and properties only through its module file, so
without one the AARs' file facades (`...Kt` classes) are invisible to the project's Kotlin sources.
Usage: aar_kotlin_module.py OUT AAR...   (OUT: the module file to write, on the compile class path
through src/main/resources). A facade that the project also compiles is listed all the same: the
project's class shadows the jar's at run time.
"""
import io, struct, sys, zipfile
from collections import defaultdict


def varint(n):
    out = bytearray()
    while True:
        b = n & 0x7F
        n >>= 7
        out.append(b | (0x80 if n else 0))
        if not n:
            return bytes(out)


def field(num, payload):
    return varint(num << 3 | 2) + varint(len(payload)) + payload


class ClassFile:
    def __init__(self, data):
        self.data, self.pos = data, 8

    def u(self, n):
        self.pos += n
        return int.from_bytes(self.data[self.pos - n:self.pos], 'big')

    def metadata_kind(self):
        """kotlin.Metadata's k of this class, or None."""
        count = self.u(2)
        pool = [None] * count
        i = 1
        while i < count:
            tag = self.u(1)
            if tag == 1:
                n = self.u(2)
                pool[i] = self.data[self.pos:self.pos + n].decode('utf-8', 'replace')
                self.pos += n
            elif tag == 3:
                pool[i] = struct.unpack('>i', self.data[self.pos:self.pos + 4])[0]
                self.pos += 4
            elif tag in (5, 6):
                self.pos += 8
                i += 1
            elif tag in (7, 8, 16, 19, 20):
                self.pos += 2
            elif tag == 15:
                self.pos += 3
            else:
                self.pos += 4
            i += 1
        self.pool = pool
        self.pos += 6
        interfaces = self.u(2)
        self.pos += 2 * interfaces
        for _ in range(2):
            for _ in range(self.u(2)):
                self.pos += 6
                for _ in range(self.u(2)):
                    self.pos += 2
                    length = self.u(4)
                    self.pos += length
        for _ in range(self.u(2)):
            name = pool[self.u(2)]
            end = self.u(4) + self.pos
            if name == 'RuntimeVisibleAnnotations':
                for _ in range(self.u(2)):
                    atype, values = self.annotation()
                    if atype == 'Lkotlin/Metadata;':
                        return values.get('k', 1)
            self.pos = end
        return None

    def annotation(self):
        atype = self.pool[self.u(2)]
        values = {}
        for _ in range(self.u(2)):
            key = self.pool[self.u(2)]
            values[key] = self.element()
        return atype, values

    def element(self):
        tag = chr(self.u(1))
        if tag == 'e':
            self.pos += 4
        elif tag == '@':
            return self.annotation()
        elif tag == '[':
            return [self.element() for _ in range(self.u(2))]
        else:
            return self.pool[self.u(2)]


def main():
    out, aars = sys.argv[1], sys.argv[2:]
    parts = defaultdict(list)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            jar = zipfile.ZipFile(io.BytesIO(z.read('classes.jar')))
            for name in jar.namelist():
                if not name.endswith('.class') or '/' not in name:
                    continue
                pkg, short = name[:-6].rsplit('/', 1)
                if '$' in short or ClassFile(jar.read(name)).metadata_kind() != 2:
                    continue
                fq = pkg.replace('/', '.')
                parts[fq].append(short)
    proto = b''.join(
        field(1, field(1, fq.encode()) + b''.join(field(2, s.encode()) for s in sorted(parts[fq])))
        for fq in sorted(parts))
    with open(out, 'wb') as f:
        f.write(struct.pack('>iiiii', 3, 2, 3, 0, 0) + proto)
    print(f'{sum(map(len, parts.values()))} facades in {len(parts)} packages')


if __name__ == '__main__':
    main()
