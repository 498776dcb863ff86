#!/usr/bin/env python3
# regenerate the README's list of stand-ins (between markers) from the first line of each file in stubs/
import os,re
root=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lines=[]
for d,_,fs in sorted(os.walk(os.path.join(root,'stubs'))):
    for f in sorted(fs):
        p=os.path.join(d,f); rel=os.path.relpath(p,os.path.join(root,'stubs'))
        first=open(p,encoding='utf-8').readline().strip()
        first=re.sub(r'^(//|/\*+|\*)\s*','',first).rstrip('*/ ').strip()
        lines.append(f'- `{rel}`: {first}')
readme=os.path.join(root,'README.md'); s=open(readme,encoding='utf-8').read()
a='<!-- stubs-begin -->'; b='<!-- stubs-end -->'
block=a+'\n'+'\n'.join(lines)+'\n'+b
s=s[:s.index(a)]+block+s[s.index(b)+len(b):] if a in s else s.rstrip()+'\n\n'+block+'\n'
open(readme,'w',encoding='utf-8').write(s)
print(len(lines),'stand-ins listed')
